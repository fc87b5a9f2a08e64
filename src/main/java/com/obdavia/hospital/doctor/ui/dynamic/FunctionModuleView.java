/*
 * Shows a four-column grid of function menu entries, followed by a trailing "more" entry whose
 * badge sums up the other entries' badges. setDatas runs the incoming beans through BadgeManager,
 * keeps the ones marked for display and appends the "more" entry made by buildFunctionList. An
 * EventBus RefreshFunctionEvent can later swap in a new "more" entry. Taps go to MenuRouter, but
 * only for the "more" entry or when the cached login status is "2"; otherwise a toast appears. The
 * view registers on EventBus when constructed and unregisters in onDestroy, so onDestroy has to be
 * called to release it.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.entry.FunctionBean;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.doctor.App;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.advice.DeskAdapter;
import com.obdavia.hospital.doctor.eventbus.RefreshFunctionEvent;
import com.obdavia.hospital.doctor.utils.BadgeManager;
import com.obdavia.hospital.doctor.utils.MenuRouter;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.util.SerializableCache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FunctionModuleView extends ModuleView{
    private SerializableCache cache;
    private RxHelper rxHelper;
    private HospitalRepository callback;
    private DeskAdapter adapter;
    private LoginInfo loginInfo;
    private ZRecyclerView recyclerView;
    /**
     * Shared with DeskAdapter and changed in place by setDatas and onEvent, so a
     * notifyDataSetChanged redraws the new contents.
     */
    private List<FunctionBean> functions;
    private MenuRouter clickHandler;

    public FunctionModuleView(Context context, HospitalRepository callback, RxHelper rxHelper) {
        super(context);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        loginInfo = cache.get(LoginInfo.class);
        clickHandler = new MenuRouter(cache, this.context);
        this.callback = callback;
        this.rxHelper = rxHelper;
    }

    @Override
    public View getContentView() {
        cache = new SerializableCache(App.getInstance());
        functions = new ArrayList<>();
        View view = inflater.inflate(R.layout.module_500,null);
        recyclerView = (ZRecyclerView) view.findViewById(R.id.rv);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new DeskAdapter(context, false, false, functions, callback, rxHelper, cache);
        recyclerView.setAdapter(adapter);
        recyclerView.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter(){
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                FunctionBean functionBean = functions.get(holder.getLayoutPosition());
                int id = functionBean.menu_sequence;
                String title = functionBean.menu_name;
                // LoginInfo is read again on every tap, so a status change stored in the cache
                // takes effect without rebuilding the view.
                loginInfo = cache.get(LoginInfo.class);
                // A menu_sequence of -1 marks the "more" entry set in buildFunctionList, which
                // stays usable for accounts of any status.
                if (id == -1|| "2".equals(loginInfo.status)) {
                    clickHandler.onMenuClick(id, title);
                } else {
                    showToast("账号未审核,该功能暂时无法使用");
                }
            }
        });
        return view;
    }

    @Override
    public void setModuleHeight(int height) {

    }

    public void setDatas(List<FunctionBean> functionBeen){
        // A null list keeps the current entries. An empty list clears the grid entirely, with no
        // "more" entry, because buildFunctionList returns an empty list for it.
        if (functionBeen != null) {
            functions.clear();
            List<FunctionBean> functionList = buildFunctionList(functionBeen);
            functions.addAll(functionList);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshFunctionEvent event){
        FunctionBean bean = event.moreFunctionBean;

        if (adapter != null) {
            if (bean != null) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the list.
                Iterator<FunctionBean> iterator = functions.iterator();
                while (iterator.hasNext()) {
                    FunctionBean fun = iterator.next();
                    if (fun.menu_sequence == -1) {
                        iterator.remove();
                    }
                }
                functions.add(bean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Decides whether a badge is due. An empty remindType gives false, and a non-numeric one makes
     * parseInt throw NumberFormatException. Any numeric type that no case hides returns true.
     * Example: type 4 with nextDismissTime 1000 gives false at cur 1500 and true at cur 900.
     */
    private boolean shouldShowBadge(FunctionBean bean) {
        String type = bean.remindType;//3-红点有效期,4-消除时间段
        boolean shouldShow = false;
        if (!TextUtils.isEmpty(type)) {
            int remindType = Integer.parseInt(type);
            long nextShowTime = bean.nextShowTime;
            long nextDismissTime = bean.nextDismissTime;
            long cur = System.currentTimeMillis();
            switch (remindType){
                // Types 1 and 2 stay hidden until nextShowTime has passed; -1 turns this check
                // off.
                case 1:case 2:
                    if (nextShowTime!=-1&&cur <= nextShowTime) return false;
                    break;
                // Type 3 is hidden from badgeEndTime on. It then deliberately has no break, so it
                // also goes through the type 4 dismiss check.
                case 3:
                    String strTime = bean.badgeEndTime;
                    if (!TextUtils.isEmpty(strTime)) {
                        long endTime = Long.parseLong(strTime);
                        if (cur>=endTime) return false;
                    }
                    //继续检查消除时间
                case 4:
                    // -1 turns the dismiss check off.
                    if (nextDismissTime!=-1&&cur>=nextDismissTime) return false;
                    break;
            }
            shouldShow = true;
        }
        return shouldShow;
    }

    private List<FunctionBean> buildFunctionList(List<FunctionBean> outLinks){
        List<FunctionBean> fs = new ArrayList<>();

        if (outLinks == null||outLinks.isEmpty()) return fs;

        List<FunctionBean> functions = new ArrayList<>();
        for (FunctionBean bean : outLinks) {
            // The bean BadgeManager returns is the one used from here on.
            bean = BadgeManager.getInstance().putFunction(true, cache, bean);
            functions.add(bean);
        }
        // Slot 0 holds badge type 1, slot 1 type 2 and slot 2 type 4. A later qualifying bean of
        // the same type overwrites an earlier one, so the last one wins.
        boolean[] has = new boolean[3];
        FunctionBean[] arrayBeans = new FunctionBean[3];

        for (FunctionBean functionBean : functions) {
            if ("1".equals(functionBean.is_show)) {//有的入口显示
                fs.add(functionBean);
            }
            String badgeType = functionBean.badgeType;
            if (!TextUtils.isEmpty(badgeType)) {
                if (badgeType.equals("1")) {
                    if (shouldShowBadge(functionBean)) {
                        has[0] = true;
                        // The clone is what becomes the "more" entry, so setting its menu_sequence
                        // and name below leaves the displayed original untouched.
                        arrayBeans[0] = (FunctionBean)functionBean.clone();
                    }
                } else if (badgeType.equals("2")) {
                    if (shouldShowBadge(functionBean)) {
                        has[1] = true;
                        arrayBeans[1] = (FunctionBean) functionBean.clone();
                    }
                } else if (badgeType.equals("4")) {

                    boolean b = shouldShowBadge(functionBean);
                    if (b) {
                        has[2] = true;
                        arrayBeans[2] = (FunctionBean) functionBean.clone();
                    }
                }
            }
        }
        //更多入口的红点：类型2优先，其次4，再次1
        FunctionBean moreFun = null;
        // Example: if beans of types 1 and 4 both qualify, slot 2 (type 4) is chosen.
        if (has[1]) {
            moreFun = arrayBeans[1];
        } else if (has[2]) {
            moreFun = arrayBeans[2];
        } else if (has[0]) {
            moreFun = arrayBeans[0];
        }
        if (moreFun == null) {
            // With no qualifying badge the "more" entry is a plain new bean.
            moreFun = new FunctionBean();
        }
        moreFun.menu_sequence = -1;
        moreFun.menu_name = "更多";
        // The "more" entry is appended last whenever the input list is non-empty.
        fs.add(moreFun);
        return fs;
    }
}
