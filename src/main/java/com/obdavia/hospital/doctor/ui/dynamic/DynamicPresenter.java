/*
 * Fetches the data for each module of a configurable home screen, where every TraggerBean supplies
 * an endpoint (dataUrl plus an optional query string) and the fetched result goes to the matching
 * module view. Each load method builds its URL with buildUrl, adds hospital or doctor parameters
 * where the endpoint needs them, and subscribes through HospitalRepository, sometimes trimming or
 * rewriting items before delivery. Every subscription is registered in the CompositeDisposable the
 * caller passes in, so dispose() cancels all requests still running. Failures are only logged. The
 * logged-in doctor is read from the serialized cache once, at construction, and only loadMyDoctors
 * uses it.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.entry.Banner;
import com.obdavia.hospital.core.entry.Bullet;
import com.obdavia.hospital.core.entry.Creditcard;
import com.obdavia.hospital.core.entry.Doctor;
import com.obdavia.hospital.core.entry.FamousClinic;
import com.obdavia.hospital.core.entry.FamousDep;
import com.obdavia.hospital.core.entry.FamousDoc;
import com.obdavia.hospital.core.entry.FunctionBean;
import com.obdavia.hospital.core.entry.IndexInfo;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Notice;
import com.obdavia.hospital.core.entry.OutLinkBean;
import com.obdavia.hospital.core.entry.RowColumBean;
import com.obdavia.hospital.core.entry.TraggerBean;
import com.obdavia.hospital.doctor.App;
import com.google.gson.Gson;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.net.RxObserver;
import com.melvarex.base.util.Logger;
import com.melvarex.base.util.ParseUtils;
import com.melvarex.base.util.SerializableCache;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicPresenter {
    private Context context;
    /**
     * Created per presenter; every request in this class goes through this one instance.
     */
    private HospitalRepository api;
    /**
     * Owned and shared by the caller; it may be null, in which case subscriptions are not tracked
     * and dispose() does nothing.
     */
    private CompositeDisposable disposables;
    private RxHelper rxHelper;
    private SerializableCache dataCache;
    /**
     * Snapshot taken in the constructor; a login that changes later is not seen by this presenter.
     */
    private LoginInfo loginInfo;

    /**
     * Takes the caller's CompositeDisposable so the screen and this presenter cancel requests in
     * one place; the repository and the cache are created here, not injected.
     */
    public DynamicPresenter(RxHelper rxHelper, CompositeDisposable disposables,
                            Context context) {
        api = new HospitalRepository();
        this.rxHelper = rxHelper;
        this.context = context;
        this.disposables = disposables;
        dataCache = new SerializableCache(App.getInstance());
        loginInfo = dataCache.get(LoginInfo.class);
    }

    /**
     * 获取banner数据
     */
    public void loadBanners(TraggerBean bean, String hospitalId, String doctorId,
                            final BannerModuleView bannerModuleView) {
        // hospitalId and doctorId travel as request params, separate from the query string that
        // buildUrl puts on the URL.
        final String url = buildUrl(bean);
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        params.put("doctorId", doctorId);

        // The result flows from next to deliver to the view's setDatas; when the view is null the
        // data is dropped.
        api.getBannersByType(url, params)
           .subscribe(new RxObserver<List<Banner>>() {

               @Override
               public void next(List<Banner> obj) {
                   deliver(obj);
               }

               // Registering the Disposable in the shared composite is what lets dispose() cancel
               // this request; without it the callback could still reach a view that is gone.
               @Override
               public void subscribe(Disposable d) {
                   if (disposables != null) {
                       disposables.add(d);
                   }
               }

               public void deliver(List<Banner> banners) {
                   if (bannerModuleView != null) {
                       bannerModuleView.setDatas(banners);
                   }
               }

               // Errors are only logged under the tag dynamic; the module view is never told about
               // the failure.
               @Override
               public void error(String msg) {
                   Logger.error("dynamic", msg);
               }
           });
    }

    /**
     * Same flow as loadBanners, with the notice endpoint and a NoticeModule as target.
     */
    public void loadNotices(TraggerBean bean, String hospitalId, String doctorId,
                            final NoticeModule noticeModule) {

        final String url = buildUrl(bean);
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        params.put("doctorId", doctorId);

        api.getNotices(url, params).subscribe(new RxObserver<List<Notice>>() {

            @Override
            public void next(List<Notice> obj) {
                deliver(obj);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            public void deliver(List<Notice> banners) {
                if (noticeModule != null) {
                    noticeModule.setDatas(banners);
                }
            }

            @Override
            public void error(String msg) {
                Logger.error("dynamic", msg);

            }
        });
    }


    /**
     * Unlike the other loads, the doctor id is sent under the key userOrDoctorId, and the same
     * fixed menuParentId, queryType and isMainMenu values are added on every call.
     */
    public void loadFunctions(TraggerBean bean, String hospitalId, String doctorId,
                              final FunctionModuleView functionModuleView) {
        final String url = buildUrl(bean);
        Map<String, Object> params = new HashMap<>();
        params.put("userOrDoctorId", doctorId);
        params.put("hospitalId", hospitalId);
        params.put("menuParentId", 1);
        params.put("queryType", 1);
        params.put("isMainMenu", false);

        api.getFunctionsByType(url, params)
           .subscribe(new RxObserver<List<FunctionBean>>() {

               @Override
               public void next(List<FunctionBean> obj) {
                   deliver(obj);
               }

               @Override
               public void subscribe(Disposable d) {
                   if (disposables != null) {
                       disposables.add(d);
                   }
               }

               public void deliver(List<FunctionBean> functionBeen) {
                   if (functionModuleView != null) {
                       functionModuleView.setDatas(functionBeen);
                   }
               }

               @Override
               public void error(String msg) {
                   Logger.error("dynamic", msg);
               }
           });
    }


    /**
     * Asks for page 1 and keeps at most five doctors before they reach the view.
     */
    public void loadDoctors(TraggerBean bean, String hospitalId, String doctorId,
                            final DoctorListModuleView doctorListModuleView) {

        final String url = buildUrl(bean);
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("hospitalId", hospitalId);
        params.put("pageNum", 1);

        // The map runs before the observer's next, so the view never receives more than five
        // items.
        api.getDoctorsByTitle(url, params).map(new Function<List<Doctor>, List<Doctor>>() {

            @Override
            public List<Doctor> apply(List<Doctor> items) throws Exception {
                return firstFive(items);
            }

            public List<Doctor> firstFive(List<Doctor> items) throws
                    Exception {
                // subList returns a view backed by the server list, not a copy; 8 items keep
                // indices 0 to 4, while 3 items return the list unchanged.
                return items.size() > 5 ? items.subList(0, 5) : items;
            }

        }).subscribe(new RxObserver<List<Doctor>>() {

            @Override
            public void next(List<Doctor> obj) {
                deliver(obj);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            public void deliver(List<Doctor> doctors) {
                if (doctorListModuleView != null) {
                    doctorListModuleView.setDatas(doctors);
                }
            }

            @Override
            public void error(String msg) {
                Logger.error("dynamic", msg);
            }
        });
    }


    /**
     * Takes no hospital or doctor arguments; the only param is the doctorId from the login read in
     * the constructor.
     */
    public void loadMyDoctors(TraggerBean bean,
                              final RecommendDoctorModuleView recommendDoctorModuleView) {

        final String url = buildUrl(bean);
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", loginInfo.doctorId);
        api.getDoctorsByDept(url, params).subscribe(new RxObserver<List<Doctor>>() {

            @Override
            public void next(List<Doctor> obj) {
                deliver(obj);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            public void deliver(List<Doctor> doctors) {
                if (recommendDoctorModuleView != null) {
                    recommendDoctorModuleView.setDatas(doctors);
                }
            }

            @Override
            public void error(String msg) {
                Logger.error("dynamic", msg);
            }
        });
    }

    /**
     * Reads a column count from the bean's extendAttr JSON, fetches the links, rewrites each link
     * URL with query pairs picked from its dataQueryParam, and shows them with that column count;
     * id fills both the userId and the id values.
     */
    public void loadOutLinks(TraggerBean bean, final String id,
                             final OutLinkModuleView2 moreOutLinkView) {
        //layout
        String rowCol = "1";
        // The default of one column also stands when extendAttr is missing, is not valid JSON or
        // has no colspan.
        int row = 1;
        try {
            // Any exception here, including a null result from Gson, leaves rowCol at "1".
            RowColumBean rowColumBean = new Gson().fromJson(bean.extendAttr, RowColumBean.class);
            rowCol = rowColumBean.colspan;
        } catch (Exception e) {
        }
        try {
            // The count is clamped to 1..4: colspan "6" gives 4, "0" or "-3" gives 1, and a
            // non-numeric value keeps the default 1.
            row = Integer.parseInt(rowCol);
            if (row > 4) {
                row = 4;
            }
            if (row == 0 || row < 0) {
                row = 1;
            }
        } catch (Exception e) {
        }


        final String url = buildUrl(bean);
        // Copied to a final local so the anonymous observer can capture it.
        final int finalRow = row;
        api.getOutLinks(url).subscribe(new RxObserver<List<OutLinkBean>>() {

            @Override
            public void next(List<OutLinkBean> obj) {
                deliver(obj);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            // Mutates each bean's link_url in place before the list is shown.
            public void deliver(List<OutLinkBean> outLinkBeen) {
                for (OutLinkBean outLinkBean : outLinkBeen) {
                    String param = outLinkBean.dataQueryParam;
                    StringBuffer reallyUrl = new StringBuffer();
                    reallyUrl.append(outLinkBean.link_url);
                    if (!TextUtils.isEmpty(param)) {
                        reallyUrl.append("?");

                        if (param.contains("app")) {
                            reallyUrl.append("app=doctor&");
                        }
                        if (param.contains("version")) {
                            reallyUrl.append("version=1&");
                        }
                        if (param.contains("userId")) {
                            reallyUrl.append("userId=" + id + "&");
                        }
                        // Matching is by substring, so a param containing userId also contains id
                        // and gets both userId= and id= with the same value.
                        if (param.contains("id")) {
                            reallyUrl.append("id=" + id + "&");
                        }
                        outLinkBean.link_url = reallyUrl.substring(0, reallyUrl.length() - 1);
                    }
                    // Checked on the rewritten URL, so the appended query is part of the match.
                    if (outLinkBean.link_url.contains("mangov")) {
                        outLinkBean.isMongo = true;
                    }
                }
                if (moreOutLinkView != null) {
                    moreOutLinkView.setMoreTitle(bean.template_name);
                    // The more-URL is the module's built endpoint, not the URL of any single link.
                    moreOutLinkView.setMoreUrl(url);
                    moreOutLinkView.showOutLinks(outLinkBeen, finalRow);
                }
            }

            @Override
            public void error(String msg) {
                Logger.error("dynamic", msg);

            }
        });
    }

    /**
     * Keeps the first five items and rewrites each createDate with the pattern yyyy-MM-dd before
     * delivery.
     */
    public void loadIndexInfos(TraggerBean bean, String hospitalId, String doctorId,
                               final IndexInfoModuleView moduleView) {

        final String url = buildUrl(bean);
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        params.put("doctorId", doctorId);

        api.getIndexInfos(url, params).map(new Function<List<IndexInfo>, List<IndexInfo>>() {

            @Override
            public List<IndexInfo> apply(List<IndexInfo> items) throws Exception {
                return formatDates(items);
            }

            public List<IndexInfo> formatDates(List<IndexInfo> items) throws
                    Exception {
                int size = items.size();
                // len is min(size, 5): 7 items keep indices 0 to 4, 2 items keep both, and an
                // empty list stays empty.
                int len = size > 5 ? 5 : size;
                List<IndexInfo> data = items.subList(0, len);
                for (IndexInfo item : data) {
                    // Overwrites the field on each kept item in place.
                    item.createDate = ParseUtils.formatDate(item.createDate, "yyyy-MM-dd");
                }
                return data;
            }

        }).subscribe(new RxObserver<List<IndexInfo>>() {

            @Override
            public void next(List<IndexInfo> obj) {
                deliver(obj);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            public void deliver(List<IndexInfo> indexInfos) {
                moduleView.setDatas(indexInfos);
            }

            @Override
            public void error(String msg) {
                Logger.error("dynamic", msg);
            }
        });


    }

    /**
     * Asks the server for page 1 with a page size of 5; unlike loadOutLinks, the link URLs are
     * passed on unchanged.
     */
    public void loadMoreOutLinks(TraggerBean bean, final OutLinkModuleView moreOutLinkView) {
        final String url = buildUrl(bean);
        String reallyUrl = url + "&page=1&pSize=5";
        api.getOutLinks(reallyUrl).subscribe(new RxObserver<List<OutLinkBean>>() {

            @Override
            public void next(List<OutLinkBean> obj) {
                deliver(obj);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            public void deliver(List<OutLinkBean> outLinkBeen) {
                if (moreOutLinkView != null) {
                    // The more-URL handed on is the one without the paging params.
                    moreOutLinkView.setMoreUrl(url);
                    moreOutLinkView.setMoreTitle(bean.template_name);
                    moreOutLinkView.setDatas(outLinkBeen);
                }
            }

            @Override
            public void error(String msg) {
                Logger.error("dynamic", msg);

            }
        });
    }

    /**
     * Plain fetch with no request params; the view also receives a URL for the full list.
     */
    public void loadFamousDocs(TraggerBean bean,
                               final FamousDocModuleView famousDocModuleView) {
        final String url = buildUrl(bean);
        api.getFamousDoctors(url).subscribe(new RxObserver<List<FamousDoc>>() {

            @Override
            public void next(List<FamousDoc> obj) {
                deliver(obj);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            public void deliver(List<FamousDoc> famousDocs) {
                if (famousDocModuleView != null) {
                    // The more-URL uses dataUrl alone, dropping dataQueryParam, and asks for page
                    // 1 with pSize Integer.MAX_VALUE, which is 2147483647.
                    famousDocModuleView.setDatas(famousDocs, bean.dataUrl + "?page=1&pSize=" + Integer.MAX_VALUE);
                }
            }

            @Override
            public void error(String msg) {
                Logger.error("dynamic", msg);
            }
        });
    }

    /**
     * Same flow and more-URL rule as loadFamousDocs.
     */
    public void loadFamousClinics(TraggerBean bean,
                                  final FamousClinicModuleView famousClinicModuleView) {
        final String url = buildUrl(bean);
        api.getFamousClinics(url).subscribe(new RxObserver<List<FamousClinic>>() {

            @Override
            public void next(List<FamousClinic> obj) {
                deliver(obj);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            public void deliver(List<FamousClinic> famousDocs) {
                if (famousClinicModuleView != null) {
                    famousClinicModuleView.setDatas(famousDocs, bean.dataUrl + "?page=1&pSize=" + Integer.MAX_VALUE);
                }
            }

            @Override
            public void error(String msg) {
                Logger.error("dynamic", msg);
            }
        });
    }

    /**
     * Same as loadFamousClinics, but delivers through updateData.
     */
    public void loadFamousDeps(TraggerBean bean,
                               final FamousDepModule famousDepModule) {
        final String url = buildUrl(bean);
        api.getFamousDeps(url).subscribe(new RxObserver<List<FamousDep>>() {

            @Override
            public void next(List<FamousDep> obj) {
                deliver(obj);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            public void deliver(List<FamousDep> famousDeps) {
                if (famousDepModule != null) {
                    famousDepModule.updateData(famousDeps, bean.dataUrl + "?page=1&pSize=" + Integer.MAX_VALUE);
                }
            }

            @Override
            public void error(String msg) {
                Logger.error("dynamic", msg);
            }
        });
    }

    /**
     * Plain fetch and deliver, with no extra params.
     */
    public void loadBullets(TraggerBean bean,
                            final BulletModule bulletModule) {
        final String url = buildUrl(bean);
        api.getBullets(url).subscribe(new RxObserver<List<Bullet>>() {

            @Override
            public void next(List<Bullet> obj) {
                deliver(obj);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            public void deliver(List<Bullet> bullets) {
                if (bulletModule != null) {
                    bulletModule.setDatas(bullets);
                }
            }

            @Override
            public void error(String msg) {
                Logger.error("dynamic", msg);
            }
        });
    }

    /**
     * The only load here whose result is a single object rather than a list; it is delivered
     * through setData.
     */
    public void loadCreditcard(TraggerBean bean, String hospitalId, String doctorId,
                               final CreditcardQrModule module) {
        final String url = buildUrl(bean);
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        params.put("doctorId", doctorId);

        api.getCreditcard(url, params).subscribe(new RxObserver<Creditcard>() {

            @Override
            public void next(Creditcard obj) {
                deliver(obj);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            public void deliver(Creditcard creditcard) {
                if (module != null) {
                    module.setData(creditcard);
                }
            }

            @Override
            public void error(String msg) {
                Logger.error("dynamic", msg);
            }
        });
    }

    /**
     * Same request and five-item date formatting as loadIndexInfos, delivered to an
     * IndexInfoModule instead.
     */
    public void loadIndexInfoList(TraggerBean bean, String hospitalId, String doctorId,
                                  final IndexInfoModule indexInfoModule) {

        final String url = buildUrl(bean);
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        params.put("doctorId", doctorId);

        api.getIndexInfos(url, params).map(new Function<List<IndexInfo>, List<IndexInfo>>() {

            @Override
            public List<IndexInfo> apply(List<IndexInfo> items) throws Exception {
                return formatDates(items);
            }

            public List<IndexInfo> formatDates(List<IndexInfo> items) throws
                    Exception {
                int size = items.size();
                int len = size > 5 ? 5 : size;
                List<IndexInfo> data = items.subList(0, len);
                for (IndexInfo item : data) {
                    item.createDate = ParseUtils.formatDate(item.createDate, "yyyy-MM-dd");
                }
                return data;
            }

        }).subscribe(new RxObserver<List<IndexInfo>>() {

            @Override
            public void next(List<IndexInfo> obj) {
                deliver(obj);
            }

            @Override
            public void subscribe(Disposable d) {
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            public void deliver(List<IndexInfo> indexInfos) {
                indexInfoModule.setDatas(indexInfos);
            }

            @Override
            public void error(String msg) {
                Logger.error("dynamic", msg);
            }
        });

    }

    private String buildUrl(TraggerBean bean) {
        String url = bean.dataUrl;
        StringBuffer sb = new StringBuffer(url);
        String params = bean.dataQueryParam;
        if (!TextUtils.isEmpty(params)) {
            sb.append("?").append(params);
        }
        return sb.toString();
    }

    /**
     * Disposes the shared composite, which cancels every registered request; in RxJava 2 a
     * disposed composite also disposes anything added later, so a load started after this is
     * cancelled as soon as it subscribes.
     */
    public void dispose() {
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
