/*
 * Keeps function-entry badges in a process-wide singleton that mirrors a BadgeWrapperBean stored
 * in a SerializableCache, keyed by menu sequence or widget id. putFunction merges each incoming
 * bean with the stored one, keeping the higher badgeVersion, and writes the whole wrapper back to
 * the cache. updateRemind records that a badge was read by moving its show or dismiss time,
 * rebuilds the synthetic "更多" entry and posts a RefreshFunctionEvent. shouldShowBadge decides
 * visibility from remindType and those times. updateRemind does nothing until putFunction has
 * loaded the in-memory wrapper.
 */
package com.obdavia.hospital.doctor.utils;

import android.text.TextUtils;

import com.obdavia.hospital.core.entry.BadgeWrapperBean;
import com.obdavia.hospital.core.entry.FunctionBean;
import com.obdavia.hospital.doctor.eventbus.RefreshFunctionEvent;
import com.melvarex.base.util.SerializableCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class BadgeManager {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private volatile static BadgeManager instance;
    /**
     * In-memory copy shared by every method here; it is read from the cache only while it is null,
     * and after that only this copy is read and changed.
     */
    private BadgeWrapperBean badgeWrapper;

    public static BadgeManager getInstance() {
        if (instance == null) {
            synchronized (BadgeManager.class) {
                if (instance == null) {
                    instance = new BadgeManager();
                }
            }
        }
        return instance;
    }

    public FunctionBean putFunction(boolean isMenu, SerializableCache cache, FunctionBean functionsBean) {
        // Menu entries use menu_sequence and widgets use widgetId as the key, so both kinds share
        // one map, and a menu_sequence equal to some widgetId lands on the same key.
        int key = isMenu ? functionsBean.menu_sequence : functionsBean.widgetId;

        //优先获取cache里的
        if (badgeWrapper == null) {
            badgeWrapper = cache.get(BadgeWrapperBean.class);
        }

        // With no stored wrapper there is nothing to compare against, so the incoming bean is
        // stored as is.
        if (badgeWrapper == null) {
            //cache没有 创建一个
            badgeWrapper = new BadgeWrapperBean();
        } else {
            //选出更新的那个
            Map<Integer, FunctionBean> functionMap = badgeWrapper.functionMap;
            FunctionBean cacheBean = functionMap.get(key);
            if (cacheBean != null) {
                // An existing entry under the same key decides which bean survives; the chosen
                // bean is stored and returned, so callers should use the return value rather than
                // their own argument.
                functionsBean = pickNewerBadge(isMenu, functionMap, functionsBean, cacheBean);
            }
        }

        // Writing the whole wrapper back persists every entry, including the read-state times that
        // updateRemind changed in memory.
        badgeWrapper.functionMap.put(key, functionsBean);
        //保存在缓存中
        cache.put(badgeWrapper);
        return functionsBean;
    }

    /**
     * Keeps the bean with the strictly higher numeric badgeVersion: new "3" over cached "2" stores
     * and returns the new bean, while equal versions return the cached bean with its nextShowTime
     * and nextDismissTime intact. A key of -1 skips the comparison, and a version that does not
     * parse as an int leaves the incoming bean as the result.
     */
    private FunctionBean pickNewerBadge(boolean isMenu, Map<Integer, FunctionBean> functionMap, FunctionBean functionBean, FunctionBean cacheBean) {
        int key = isMenu ? functionBean.menu_sequence : functionBean.widgetId;
        if (key != -1) {
            String remindType = functionBean.badgeVersion;
            String remindType1 = cacheBean.badgeVersion;
            try {
                int newInt = Integer.parseInt(remindType);
                int oldInt = Integer.parseInt(remindType1);
                if (newInt > oldInt) {
                    functionMap.put(key, functionBean);
                } else {
                    functionBean = cacheBean;
                }
            } catch (Exception e) {
            }
        }
        return functionBean;
    }

    /**
     * Marks the badge under sequence as read by moving its time fields according to remindType,
     * then notifies listeners. It returns without effect before putFunction has loaded the
     * wrapper, for -1, for an unknown key and for an empty remindType; a non-numeric remindType
     * throws NumberFormatException out of this method.
     */
    public void updateRemind(int sequence, SerializableCache cache) {
        if (badgeWrapper == null || sequence == -1) {
            return;
        }
        FunctionBean functionBean = badgeWrapper.functionMap.get(sequence);
        if (functionBean == null) {
            return;
        }
        String remindType = functionBean.remindType;
        //标记红点已读
        if (!TextUtils.isEmpty(remindType)) {
            switch (Integer.parseInt(remindType)) {
                case 1:
                    // Type 1: with nextShowTime at the maximum, shouldShowBadge keeps this badge
                    // hidden from now on.
                    functionBean.nextShowTime = Long.MAX_VALUE;
                    break;
                case 2:
                    // Type 2: shouldShowBadge hides the badge until exactly one day after it was
                    // read.
                    functionBean.nextShowTime = DateTime.now().plusDays(1).getMillis();
                    break;
                case 3:
                    try {
                        String detail = functionBean.badgeEndTime;
                        if (TextUtils.isEmpty(detail)) {
                            // Without an end time the method leaves here, so no event is posted
                            // for this bean.
                            return;
                        }
                        // An unparsable end time is swallowed; the bean is still put back and the
                        // event still posted.
                        functionBean.nextDismissTime = Long.parseLong(detail);
                    } catch (Exception ignored) {
                    }
                    break;
                case 4:
                    functionBean.nextDismissTime = Long.MAX_VALUE;
                    break;
                default:
                    break;
            }
            //更新数据
            badgeWrapper.functionMap.put(sequence, functionBean);

            //构建更多FunctionsBean
            FunctionBean moreFunctionBean = buildMoreFunction(cache);

            //通知刷新功能列表
            RefreshFunctionEvent event = new RefreshFunctionEvent();
            // This is null when nothing is stored under key -1; subscribers receive it as is.
            event.moreFunctionBean = moreFunctionBean;
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Builds the entry shown under key -1 from the badges of entries whose widgetId is 0. It
     * returns null when neither memory nor cache holds a wrapper, when the map is empty, or when
     * nothing is stored under -1; that stored bean only gates the build and is not what gets
     * returned.
     */
    private FunctionBean buildMoreFunction(SerializableCache cache) {
        if (badgeWrapper == null) {
            badgeWrapper = cache.get(BadgeWrapperBean.class);
        }
        if (badgeWrapper == null) {
            return null;
        }
        Map<Integer, FunctionBean> functionMap = badgeWrapper.functionMap;
        if (functionMap.size() == 0) return null;
        FunctionBean moreFunctionBean = functionMap.get(-1);
        if (moreFunctionBean == null) return null;
        List<FunctionBean> verticalFuncs = new ArrayList<>();
        Set<Integer> integers = functionMap.keySet();
        for (Integer key : integers) {
            if (key == -1) continue;
            FunctionBean functionsBean = functionMap.get(key);
            // Only entries with widgetId 0 feed the summary; key -1 itself was skipped just above.
            if (functionsBean.widgetId == 0) {
                verticalFuncs.add(functionsBean);
            }
        }
        int[] flags = new int[3];
        FunctionBean[] beans = new FunctionBean[3];
        // For each of the types "1", "2" and "4", a visible bean is cloned into its slot; if
        // several beans share a type, the one met last in key-set order wins. Other types are
        // ignored.
        for (FunctionBean bean : verticalFuncs) {
            String badgeType = bean.badgeType;
            if (TextUtils.isEmpty(badgeType)) continue;
            if (badgeType.equals("1")) {
                if (shouldShowBadge(bean)) {
                    flags[0] = 1;
                    // Cloning keeps the stored bean untouched when menu_sequence and menu_name are
                    // overwritten below.
                    beans[0] = (FunctionBean) bean.clone();
                }
            } else if (badgeType.equals("2")) {
                if (shouldShowBadge(bean)) {
                    flags[1] = 1;
                    beans[1] = (FunctionBean) bean.clone();
                }
            } else if (badgeType.equals("4")) {
                if (shouldShowBadge(bean)) {
                    flags[2] = 1;
                    beans[2] = (FunctionBean) bean.clone();
                }
            }
        }
        // badge type priority: 2, then 4, then 1
        FunctionBean bean = null;
        // Example: visible beans of types "1" and "4" give the type "4" clone.
        if (flags[1] == 1) {
            bean = beans[1];
        } else if (flags[2] == 1) {
            bean = beans[2];
        } else if (flags[0] == 1) {
            bean = beans[0];
        }

        if (bean == null) {
            // With no visible badge a blank bean is returned, so a non-null result only means the
            // -1 entry existed.
            bean = new FunctionBean();
        }
        bean.menu_sequence = -1;
        bean.menu_name = "更多";

        return bean;
    }

    /**
     * An empty remindType means no badge; otherwise the badge starts visible and unknown types
     * stay visible. A value of -1 in nextShowTime or nextDismissTime means no time was set and
     * never hides the badge.
     */
    public boolean shouldShowBadge(FunctionBean function) {
        boolean show = false;
        String remindType = function.remindType;
        if (!TextUtils.isEmpty(remindType)) {
            int type = Integer.parseInt(remindType);
            long nextShowTime = function.nextShowTime;
            long nextDismissTime = function.nextDismissTime;
            long currentMills = System.currentTimeMillis();
            show = true;
            switch (type) {
                case 1:
                case 2:
                    // Types 1 and 2 stay hidden up to and including nextShowTime, the time
                    // updateRemind set when the badge was read.
                    if (nextShowTime != -1 && currentMills <= nextShowTime) {
                        show = false;
                    }
                    break;
                case 3:
                    String detail = function.badgeEndTime;
                    // Type 3 hides once the current time reaches badgeEndTime; a non-numeric end
                    // time throws NumberFormatException to the caller.
                    if (!TextUtils.isEmpty(detail) && currentMills >= Long.parseLong(detail)) {
                        show = false;
                        break;
                    }
                    // falls through to the dismiss time check
                case 4:
                    // Hidden from nextDismissTime onward.
                    if (nextDismissTime != -1 && currentMills >= nextDismissTime) {
                        show = false;
                    }
                    break;
                default:
                    break;
            }
        }
        return show;
    }
}
