/*
 * Builds a screen from a server-defined list of triggers, each of which becomes one module view
 * stacked in a vertical layout. onCreate prepares the repository, presenter and screen size,
 * onCreateView binds the views, and onViewCreated reads the login info and starts loadModules. The
 * response goes through handleTraggers, which calls addModule once per trigger. addModule reuses
 * views by template key, places each at the running insertIndex and asks DynamicPresenter to fill
 * it. Once loading ends, the hideLoading callback starts an update check, which can show a
 * download or install dialog.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.ApkDownloadData;
import com.obdavia.hospital.core.entry.ApkUpdate;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.TraggerBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.find.SearchDocActivity;
import com.obdavia.hospital.doctor.update.ApkUpdateHelper;
import com.obdavia.hospital.doctor.update.UpdateDialog;
import com.melvarex.base.net.RxObserver;
import com.melvarex.base.util.PreferenceUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Module views set this fragment as their listener, through the DynamicView callbacks hideLoading
 * and showMessage.
 */
public class ModuleWrapperFragment extends BaseFragment implements DynamicView {

    /**
     * Overwritten in onCreate from the arguments; 1 marks the group that gets the bottom tips row
     * instead of the search bar.
     */
    private int moduleGroup = 1;
    /**
     * Optional; each call on it is null-checked, so loading works without a callback.
     */
    private WrapperCallback listener;
    /**
     * Trigger count of the previous response; a shorter list than this forces a full rebuild of
     * the layout.
     */
    private int lastModuleCount;
    /**
     * Handed to ApkUpdateHelper.startDownload when the user confirms an update.
     */
    private DownloadManager downloadManager;
    /**
     * Created in showUpdate; downloadHandler writes progress into it, so it must exist before a
     * download starts.
     */
    private UpdateDialog updateDialog;
    /**
     * Position in mWrapperLayout where the next module goes; reset to 0 per load and raised by one
     * for each placed view.
     */
    private int insertIndex;
    /**
     * Keyed by template_key, so a trigger with the same key on a later load reuses its view
     * instead of creating a new one.
     */
    public Map<String, ModuleView> moduleViews = new HashMap<>();
    /**
     * Collects bracketed trigger names followed by commas; the bottom tips row reads it after
     * every earlier trigger has been handled.
     */
    private StringBuffer tipsBuffer;
    private HospitalRepository api;
    private DynamicPresenter moduleLoader;
    /**
     * Pixel size of the display; module heights are computed from these values.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * Compared with the server's version in showUpdate to decide whether the dialog appears.
     */
    private String currentVersion;
    /**
     * Read in onViewCreated; every request for modules sends its hospital and doctor ids, so
     * loading needs it set first.
     */
    private LoginInfo loginInfo;

    @BindView(R.id.ll_wrapper)
    LinearLayout mWrapperLayout;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    // Template classes whose names are left out of the bottom tips text
    private static final String[] TIP_EXCLUDED_CLASSES = new String[]{
            "100",
            "200",
            "300",
            "400",
            "500",
            "600",
            "700",
            "800",
            "900",
            "1000",
            "1100",
            "1200",
            "1400",
            "1103010",
            "1103020",
            "1103030",
            "1103040",
            "1103050",
            "1103060",
            "1301010",
            "1103070",
            "1103080"
    };

    public void setListener(WrapperCallback listener) {
        this.listener = listener;
    }

    public interface WrapperCallback {
        void showLoading();

        void showError(String msg);

        void hideLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = new HospitalRepository();
        currentVersion = ApkUpdateHelper.getVersionName(activity);
        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);

        // Expects the arguments bundle to be set; getInt returns 0 when the key is absent.
        Bundle args = getArguments();
        moduleGroup = args.getInt("BUNDLE_MODULE_GROUP");

        // The presenter shares this fragment's rxHelper and compositeDisposable, so its requests
        // are tracked with the fragment's own subscriptions.
        moduleLoader = new DynamicPresenter(rxHelper, compositeDisposable, activity);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
    }

    @Override
    public void onDestroy() {
        // The presenter is disposed before the modules are told to stop, so no load result arrives
        // while they are being torn down.
        super.onDestroy();

        moduleLoader.dispose();
        destroyModules();
    }

    /** Lets each module stop what it still runs, before its view is let go. */
    private void destroyModules() {
        // Only modules still in moduleViews are reached; callers clear the map after this, never
        // before.
        for (ModuleView module : moduleViews.values()) {
            module.onDestroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before loadModules, which reads the hospital and doctor ids from loginInfo.
        loginInfo=cacheUtils.get(LoginInfo.class);
        loadModules(moduleGroup, false);
    }

    /**
     * Set in onCreateView by ButterKnife.bind; releases the two bound views.
     */
    Unbinder unbinder;

    /**
     * The moduleGroup parameter shadows the field and goes into the request, but handleTraggers
     * tests the field to choose between the tips row and the search bar.
     */
    public void loadModules(int moduleGroup, final boolean pullToRefresh) {
        // A pull-to-refresh throws away every view, so each trigger gets a fresh module instead of
        // a reused one.
        if (pullToRefresh) {
            destroyModules();
            moduleViews.clear();
            mWrapperLayout.removeAllViews();
        }

        // Reset before the request so that positions and tips text from an earlier load never
        // carry over.
        insertIndex = 0;
        tipsBuffer = new StringBuffer();

        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", loginInfo.getHospitalId());
        params.put("doctorId", loginInfo.doctorId);
        params.put("templateGroup", moduleGroup);

        api.getTraggers(params)
                .subscribe(new RxObserver<List<TraggerBean>>() {
                    @Override
                    public void next(List<TraggerBean> traggerBeans) {
                        handleTraggers(traggerBeans);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        // Tracked in the fragment's composite so that it is disposed together with
                        // the fragment's other subscriptions.
                        compositeDisposable.add(d);

                        if (listener != null) {
                            listener.showLoading();
                        }
                    }

                    @Override
                    public void error(String error) {
                        if (listener != null) {
                            listener.showError(error);
                        }
                    }

                    // Runs on each successful response. It may rebuild the layout, adds the tips
                    // row or shows the search bar, and places the modules in list order.
                    public void handleTraggers(List<TraggerBean> traggers) {
                        if (listener != null) {
                            listener.hideLoading();
                        }

                        int moduleCount = traggers.size();
                        // Example: 5 triggers last time and 3 now tears down all views and
                        // rebuilds. With 5 or more now, views are reused by key and only moved.
                        if (moduleCount < lastModuleCount) {
                            destroyModules();
                            moduleViews.clear();
                            mWrapperLayout.removeAllViews();
                        }
                        lastModuleCount = moduleCount;

                        // The count is stored first, so an empty response still lowers
                        // lastModuleCount to 0.
                        if (moduleCount == 0) {
                            return;
                        }

                        // The synthetic "-100" trigger goes after the last server trigger, so the
                        // tips row is built once every other name is in tipsBuffer.
                        if (ModuleWrapperFragment.this.moduleGroup == 1) {
                            TraggerBean tips = new TraggerBean();
                            tips.templateClass = "-100";
                            tips.template_key = "-100";
                            tips.auto_height = "1";
                            // auto_height "1" makes addModule skip the height calculation for this
                            // row.
                            tips.template_height = 0;
                            // Adds to the list the server returned, which must therefore accept
                            // additions.
                            traggers.add(moduleCount, tips);
                        } else {
                            rlSearch.setVisibility(View.VISIBLE);
                            rlSearch.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    goTo(SearchDocActivity.class);
                                }
                            });
                        }

                        // Reads size() on each pass, so the tips trigger added above is handled
                        // too.
                        for (int i = 0; i < traggers.size(); i++) {
                            TraggerBean tragger = traggers.get(i);
                            // addModule runs before the name check, so a trigger's own name never
                            // reaches the text it builds.
                            addModule(tragger);

                            boolean added = false;

                            for (String index : TIP_EXCLUDED_CLASSES) {
                                if (tragger.templateClass.equals(index)) {
                                    added = true;
                                    break;
                                }
                            }

                            if (!added) {
                                // Two unlisted triggers named X and Y leave "【X】,【Y】," in the
                                // buffer; the tips row later drops the last comma.
                                tipsBuffer.append("【" + tragger.template_name + "】").append(",");
                            }
                        }
                    }
                });
    }

    /**
     * Turns one trigger into a placed and configured view, chosen by its numeric templateClass.
     * Each case looks the view up by template_key, moves it or creates it at insertIndex, applies
     * the title and height, and asks moduleLoader to fetch its data.
     */
    private void addModule(TraggerBean tragger) {
        if (tragger == null) {
            return;
        }
        String templateKey = tragger.template_key;
        String templateClass = tragger.templateClass;

        // A trigger without a key or class cannot be cached or matched to a view type, so it is
        // skipped without moving insertIndex.
        if (TextUtils.isEmpty(templateKey) || TextUtils.isEmpty(templateClass)) {
            return;
        }

        int showTitle = tragger.showTitle;
        String title = tragger.template_name;
        boolean needShowTitle = (showTitle == 1);

        String autoHeight = tragger.auto_height;
        float percent = tragger.template_height;

        int moduleHeight = -1;
        // Only auto_height "0" with a non-zero ratio gives a fixed height. Example: screenHeight
        // 1920 and template_height 0.25 give 480 px. Any other case leaves -1, and the module
        // keeps its own height.
        if (autoHeight.equals("0") && percent != 0) {
            moduleHeight = (int) ((float) screenHeight * percent);
        }

        int type = -1;
        try {
            // A class that is not a number leaves type at -1 and returns, as does the class "-1".
            // A number with no case below falls through the switch and places nothing.
            type = Integer.parseInt(templateClass);
        } catch (Exception e) {

        }
        if (type == -1) {
            return;
        }

        switch (type) {
            case 300:
                HospitalGuideModule guideModule = (HospitalGuideModule) moduleViews.get(templateKey);
                if (guideModule != null) {
                    // Removing and re-adding a reused view moves it to insertIndex, so the layout
                    // order follows the order of the current trigger list.
                    mWrapperLayout.removeView(guideModule);
                    mWrapperLayout.addView(guideModule, insertIndex);
                } else {
                    guideModule = new HospitalGuideModule(activity);
                    mWrapperLayout.addView(guideModule, insertIndex);
                    moduleViews.put(templateKey, guideModule);
                }

                if (moduleHeight != -1) {
                    guideModule.setModuleHeight(moduleHeight);
                }

                // This case and 1301010, 400, 1200 and 1400 place a view without asking
                // moduleLoader for data.
                insertIndex++;
                break;
            case 1301010:
                FamilyDoctorModule familyDoctorModule = (FamilyDoctorModule) moduleViews.get(templateKey);
                if (familyDoctorModule != null) {
                    mWrapperLayout.removeView(familyDoctorModule);
                    mWrapperLayout.addView(familyDoctorModule, insertIndex);
                } else {
                    familyDoctorModule = new FamilyDoctorModule(activity);
                    mWrapperLayout.addView(familyDoctorModule, insertIndex);
                    moduleViews.put(templateKey, familyDoctorModule);
                }

                if (moduleHeight != -1) {
                    familyDoctorModule.setModuleHeight(moduleHeight);
                }

                insertIndex++;
                break;
            case 400:
                // The static module: one picture with no data of its own, FeedBackModule.
                FeedBackModule staticModuleView = (FeedBackModule) moduleViews.get(templateKey);
                if (staticModuleView != null) {
                    mWrapperLayout.removeView(staticModuleView);
                    mWrapperLayout.addView(staticModuleView, insertIndex);
                } else {
                    staticModuleView = new FeedBackModule(activity);
                    mWrapperLayout.addView(staticModuleView, insertIndex);
                    moduleViews.put(templateKey, staticModuleView);
                }

                if (moduleHeight != -1) {
                    staticModuleView.setModuleHeight(moduleHeight);
                }

                insertIndex++;
                break;
            case 1103080:
                IndexInfoModule _indexInfoModule = (IndexInfoModule) moduleViews.get(templateKey);
                if (_indexInfoModule != null) {
                    mWrapperLayout.removeView(_indexInfoModule);
                    mWrapperLayout.addView(_indexInfoModule, insertIndex);
                } else {
                    _indexInfoModule = new IndexInfoModule(activity);
                    mWrapperLayout.addView(_indexInfoModule, insertIndex);
                    moduleViews.put(templateKey, _indexInfoModule);
                }
                _indexInfoModule.setShowTitle(needShowTitle);
                _indexInfoModule.setTitle(title);

                if (moduleHeight != -1) {
                    _indexInfoModule.setModuleHeight(moduleHeight);
                }

                insertIndex++;
                // The presenter receives the view and fills it when its request returns;
                // insertIndex has already moved on, so later triggers are not held up.
                moduleLoader.loadIndexInfoList(tragger, loginInfo.getHospitalId(), loginInfo.doctorId,_indexInfoModule);
                break;
            case 1103070:
                CreditcardQrModule creditcardQrModule = (CreditcardQrModule) moduleViews.get(templateKey);
                if (creditcardQrModule != null) {
                    mWrapperLayout.removeView(creditcardQrModule);
                    mWrapperLayout.addView(creditcardQrModule, insertIndex);
                } else {
                    creditcardQrModule = new CreditcardQrModule(activity);
                    mWrapperLayout.addView(creditcardQrModule, insertIndex);
                    moduleViews.put(templateKey, creditcardQrModule);
                }

                if (moduleHeight != -1) {
                    creditcardQrModule.setModuleHeight(moduleHeight);
                }

                insertIndex++;
                moduleLoader.loadCreditcard(tragger, loginInfo.getHospitalId(), loginInfo.doctorId,creditcardQrModule);
                break;
            case 1000:
                IndexInfoModuleView indexInfoModule = (IndexInfoModuleView) moduleViews.get(templateKey);
                if (indexInfoModule != null) {
                    mWrapperLayout.removeView(indexInfoModule);
                    mWrapperLayout.addView(indexInfoModule, insertIndex);
                } else {
                    indexInfoModule = new IndexInfoModuleView(activity);
                    mWrapperLayout.addView(indexInfoModule, insertIndex);
                    moduleViews.put(templateKey, indexInfoModule);
                }
                indexInfoModule.setShowTitle(needShowTitle);
                indexInfoModule.setTitle(title);

                if (moduleHeight != -1) {
                    indexInfoModule.setModuleHeight(moduleHeight);
                }

                insertIndex++;
                moduleLoader.loadIndexInfos(tragger, loginInfo.getHospitalId(), loginInfo.doctorId, indexInfoModule);
                break;
            case 900:
                OutLinkModuleView2 outLinkModuleView = (OutLinkModuleView2) moduleViews.get(templateKey);
                if (outLinkModuleView != null) {
                    mWrapperLayout.removeView(outLinkModuleView);
                    mWrapperLayout.addView(outLinkModuleView, insertIndex);
                } else {
                    outLinkModuleView = new OutLinkModuleView2(activity);
                    mWrapperLayout.addView(outLinkModuleView, insertIndex);
                    moduleViews.put(templateKey, outLinkModuleView);
                }
                // The fragment becomes the listener, so the view can call back into showMessage or
                // hideLoading.
                outLinkModuleView.setModuleListener(this);
                outLinkModuleView.setShowTitle(needShowTitle);
                outLinkModuleView.setTitle(title);

                if (moduleHeight != -1) {
                    outLinkModuleView.setModuleHeight(moduleHeight);
                }

                insertIndex++;
                // Only this loader and the ones for 800, 1100 and the 1103010 to 1103040 range are
                // called without the hospital id.
                moduleLoader.loadOutLinks(tragger, loginInfo.doctorId, outLinkModuleView);
                break;
            case 800:
                RecommendDoctorModuleView recommendDoctorModuleView = (RecommendDoctorModuleView) moduleViews.get(templateKey);
                if (recommendDoctorModuleView != null) {
                    mWrapperLayout.removeView(recommendDoctorModuleView);
                    mWrapperLayout.addView(recommendDoctorModuleView, insertIndex);
                } else {
                    recommendDoctorModuleView = new RecommendDoctorModuleView(activity);
                    mWrapperLayout.addView(recommendDoctorModuleView, insertIndex);
                    moduleViews.put(templateKey, recommendDoctorModuleView);
                }
                recommendDoctorModuleView.setShowTitle(needShowTitle);
                recommendDoctorModuleView.setTitle(title);

                if (moduleHeight != -1) {
                    recommendDoctorModuleView.setModuleHeight(moduleHeight);
                }

                insertIndex++;
                moduleLoader.loadMyDoctors(tragger, recommendDoctorModuleView);
                break;
            case 700:
                DoctorListModuleView doctorListModuleView = (DoctorListModuleView) moduleViews.get(templateKey);
                if (doctorListModuleView != null) {
                    mWrapperLayout.removeView(doctorListModuleView);
                    mWrapperLayout.addView(doctorListModuleView, insertIndex);
                } else {
                    doctorListModuleView = new DoctorListModuleView(activity);
                    mWrapperLayout.addView(doctorListModuleView, insertIndex);
                    moduleViews.put(templateKey, doctorListModuleView);
                }
                doctorListModuleView.setShowTitle(needShowTitle);
                doctorListModuleView.setTitle(title);

                if (moduleHeight != -1) {
                    doctorListModuleView.setModuleHeight(moduleHeight);
                }

                insertIndex++;
                moduleLoader.loadDoctors(tragger, loginInfo.getHospitalId(), loginInfo.doctorId, doctorListModuleView);
                break;
            case 500:
                FunctionModuleView functionModuleView = (FunctionModuleView) moduleViews.get(templateKey);
                if (functionModuleView != null) {
                    mWrapperLayout.removeView(functionModuleView);
                    mWrapperLayout.addView(functionModuleView, insertIndex);
                } else {
                    // This view is the only one given the repository and rxHelper directly.
                    functionModuleView = new FunctionModuleView(activity, api, rxHelper);
                    mWrapperLayout.addView(functionModuleView, insertIndex);
                    moduleViews.put(templateKey, functionModuleView);
                }

                if (moduleHeight != -1) {
                    functionModuleView.setModuleHeight(moduleHeight);
                }

                insertIndex++;
                moduleLoader.loadFunctions(tragger, loginInfo.getHospitalId(), loginInfo.doctorId, functionModuleView);
                break;
            case -100:
                BottomTipsModuleView tipsModuleView = (BottomTipsModuleView) moduleViews.get(templateKey);
                if (tipsModuleView != null) {
                    mWrapperLayout.removeView(tipsModuleView);
                    mWrapperLayout.addView(tipsModuleView, insertIndex);
                } else {
                    tipsModuleView = new BottomTipsModuleView(activity);
                    mWrapperLayout.addView(tipsModuleView, insertIndex);
                    moduleViews.put(templateKey, tipsModuleView);
                }

                // Drops the trailing comma that every append leaves. "【X】,【Y】," has length 10, so
                // substring(0, 9) gives "【X】,【Y】". An empty buffer gives -1, clamped to 0, which
                // yields "".
                int textLength = tipsBuffer.length() - 1;
                int startIndex = (textLength < 0) ? 0 : textLength;
                String tips = tipsBuffer.substring(0, startIndex);
                tipsModuleView.setTips(tips);
                // insertIndex is not raised here; the tips trigger is always added last, so no
                // view is placed after it.
                tipsModuleView.setModuleListener(this);
                break;
            case 100:
                BannerModuleView bannerModuleView = (BannerModuleView) moduleViews.get(templateKey);
                if (bannerModuleView != null) {
                    mWrapperLayout.removeView(bannerModuleView);
                    mWrapperLayout.addView(bannerModuleView, insertIndex);
                } else {
                    bannerModuleView = new BannerModuleView(activity);
                    mWrapperLayout.addView(bannerModuleView, insertIndex);
                    moduleViews.put(templateKey, bannerModuleView);
                }

                if (moduleHeight != -1) {
                    bannerModuleView.setModuleHeight(moduleHeight);
                }

                insertIndex++;
                moduleLoader.loadBanners(tragger, loginInfo.getHospitalId(), loginInfo.doctorId, bannerModuleView);
                break;
            case 200:
                NoticeModule noticeModule = (NoticeModule) moduleViews.get(templateKey);
                if (noticeModule != null) {
                    mWrapperLayout.removeView(noticeModule);
                    mWrapperLayout.addView(noticeModule, insertIndex);
                } else {
                    noticeModule = new NoticeModule(activity);
                    mWrapperLayout.addView(noticeModule, insertIndex);
                    moduleViews.put(templateKey, noticeModule);
                }

                if (moduleHeight != -1) {
                    noticeModule.setModuleHeight(moduleHeight);
                }

                insertIndex++;
                moduleLoader.loadNotices(tragger, loginInfo.getHospitalId(), loginInfo.doctorId, noticeModule);
                break;
            case 1200:
                HospitalUnionModule unionModule = (HospitalUnionModule) moduleViews.get(templateKey);
                if (unionModule != null) {
                    mWrapperLayout.removeView(unionModule);
                    mWrapperLayout.addView(unionModule, insertIndex);
                } else {
                    unionModule = new HospitalUnionModule(activity);
                    mWrapperLayout.addView(unionModule, insertIndex);
                    moduleViews.put(templateKey, unionModule);
                }
                unionModule.setShowTitle(needShowTitle);
                unionModule.setTitle(title);

                if (moduleHeight != -1) {
                    unionModule.setModuleHeight(moduleHeight);
                }

                insertIndex++;
                break;
            case 1400:
                ChronicManagerModule chronicModule = (ChronicManagerModule) moduleViews.get(templateKey);
                if (chronicModule != null) {
                    mWrapperLayout.removeView(chronicModule);
                    mWrapperLayout.addView(chronicModule, insertIndex);
                } else {
                    chronicModule = new ChronicManagerModule(activity);
                    mWrapperLayout.addView(chronicModule, insertIndex);
                    moduleViews.put(templateKey, chronicModule);
                }
                chronicModule.setShowTitle(needShowTitle);
                chronicModule.setTitle(title);
                // A default height of a quarter of the screen width, for example 270 px on a 1080
                // px wide screen. A computed moduleHeight replaces it.
                chronicModule.setModuleHeight(screenWidth / 4);

                if (moduleHeight != -1) {
                    chronicModule.setModuleHeight(moduleHeight);
                }

                insertIndex++;
                break;
            case 1100:
                OutLinkModuleView outLinkModuleView2 = (OutLinkModuleView) moduleViews.get(templateKey);
                if (outLinkModuleView2 != null) {
                    mWrapperLayout.removeView(outLinkModuleView2);
                    mWrapperLayout.addView(outLinkModuleView2, insertIndex);
                } else {
                    outLinkModuleView2 = new OutLinkModuleView(activity);
                    mWrapperLayout.addView(outLinkModuleView2, insertIndex);
                    moduleViews.put(templateKey, outLinkModuleView2);
                }
                outLinkModuleView2.setModuleListener(this);
                outLinkModuleView2.setShowTitle(needShowTitle);
                outLinkModuleView2.setTitle(title);

                if (moduleHeight != -1) {
                    outLinkModuleView2.setModuleHeight(moduleHeight);
                }

                insertIndex++;
                moduleLoader.loadMoreOutLinks(tragger, outLinkModuleView2);
                break;
            case 1103010:
                FamousDocModuleView famousDocModuleView = (FamousDocModuleView) moduleViews.get(templateKey);
                if (famousDocModuleView != null) {
                    mWrapperLayout.removeView(famousDocModuleView);
                    mWrapperLayout.addView(famousDocModuleView, insertIndex);
                } else {
                    famousDocModuleView = new FamousDocModuleView(activity);
                    mWrapperLayout.addView(famousDocModuleView, insertIndex);
                    moduleViews.put(templateKey, famousDocModuleView);
                }
                famousDocModuleView.setShowTitle(needShowTitle);
                famousDocModuleView.setTitle(title);

                if (moduleHeight != -1) {
                    famousDocModuleView.setModuleHeight(moduleHeight);
                }

                insertIndex++;
                moduleLoader.loadFamousDocs(tragger, famousDocModuleView);
                break;
            case 1103020:
                FamousClinicModuleView famousClinicModuleView = (FamousClinicModuleView) moduleViews.get(templateKey);
                if (famousClinicModuleView != null) {
                    mWrapperLayout.removeView(famousClinicModuleView);
                    mWrapperLayout.addView(famousClinicModuleView, insertIndex);
                } else {
                    famousClinicModuleView = new FamousClinicModuleView(activity);
                    mWrapperLayout.addView(famousClinicModuleView, insertIndex);
                    moduleViews.put(templateKey, famousClinicModuleView);
                }
                famousClinicModuleView.setShowTitle(needShowTitle);
                famousClinicModuleView.setTitle(title);

                if (moduleHeight != -1) {
                    famousClinicModuleView.setModuleHeight(moduleHeight);
                }

                insertIndex++;
                moduleLoader.loadFamousClinics(tragger, famousClinicModuleView);
                break;
            case 1103030:
                FamousDepModule famousDepModule = (FamousDepModule) moduleViews.get(templateKey);
                if (famousDepModule != null) {
                    mWrapperLayout.removeView(famousDepModule);
                    mWrapperLayout.addView(famousDepModule, insertIndex);
                } else {
                    famousDepModule = new FamousDepModule(activity);
                    mWrapperLayout.addView(famousDepModule, insertIndex);
                    moduleViews.put(templateKey, famousDepModule);
                }
                famousDepModule.setShowTitle(needShowTitle);
                famousDepModule.setTitle(title);

                if (moduleHeight != -1) {
                    famousDepModule.setModuleHeight(moduleHeight);
                }

                insertIndex++;
                moduleLoader.loadFamousDeps(tragger, famousDepModule);
                break;
            case 1103040:
                BulletModule bulletModule = (BulletModule) moduleViews.get(templateKey);
                if (bulletModule != null) {
                    mWrapperLayout.removeView(bulletModule);
                    mWrapperLayout.addView(bulletModule, insertIndex);
                } else {
                    bulletModule = new BulletModule(activity);
                    mWrapperLayout.addView(bulletModule, insertIndex);
                    moduleViews.put(templateKey, bulletModule);
                }
                bulletModule.setShowTitle(needShowTitle);
                bulletModule.setTitle(title);

                if (moduleHeight != -1) {
                    bulletModule.setModuleHeight(moduleHeight);
                }

                insertIndex++;
                moduleLoader.loadBullets(tragger, bulletModule);
                break;
            // No view is created for this class. The trigger is passed to EventBus.getDefault().post() and
            // insertIndex stays as it was.
            case 1103050:
                EventBus.getDefault().post(tragger);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_module_wrapper, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void hideLoading() {
        checkAppUpdate();
    }

    private void checkAppUpdate() {
        Map<String, Object> params = new HashMap<>();
        // Asks the server for the update record stored under this name.
        params.put("name", "appDoctorUpdate");
        api.checkApkUpdate(params)
                .subscribe(new RxObserver<ApkUpdate>() {
                    @Override
                    public void next(ApkUpdate apkUpdate) {
                        handleUpdate(apkUpdate);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void error(String error) {

                    }

                    public void handleUpdate(ApkUpdate update) {
                        showUpdate(update);
                    }
                });
    }

    /**
     * Returns without a dialog when there is no record, when hint is "0", or when the server
     * version is not newer than the installed one. Otherwise it builds the dialog text; the dialog
     * buttons start a download or an install.
     */
    public void showUpdate(ApkUpdate update) {
        if (update == null) {
            return;
        }

        if (update.hint.equals("0")) {
            return;
        }

        final String url = update.url;
        final String versionName = update.code;

        // Stored before the comparison, so ApkUpdateHelper keeps the server's version even when no
        // dialog appears.
        ApkUpdateHelper.cachedVersionName = versionName;

        // Versions are compared part by part as numbers; "2.10.0" is newer than "2.9.0". Equal or
        // older shows the up-to-date toast.
        if (ApkUpdateHelper.compareVersion(versionName, currentVersion) <= 0) {
            showToast("已是最新版");
            return;
        }

        updateDialog = new UpdateDialog(activity);
        updateDialog.setTitleText(update.appName + " v" + versionName);
        // The content uses "|" as a line separator: "Fix A|Fix B" is shown as "Fix A" and "Fix B"
        // on two lines, with no trailing newline.
        String[] info = update.content.split("\\|");
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < info.length; i++) {
            buffer.append(info[i]);
            if (i != info.length - 1) {
                buffer.append("\n");
            }
        }
        updateDialog.setInfoText(buffer.toString());
        updateDialog.setListener(new UpdateDialog.UpdateDialogListener() {
            @Override
            public void onCancel() {
                updateDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // No stored download id means no download was ever started, so a new one begins.
                // With an id, an APK file already present for this version is installed, and
                // without one the download is started again.
                if (PreferenceUtils.get(activity, "APK_DOWNLOAD_ID") == null) {
                    ApkUpdateHelper.startDownload(downloadHandler, activity, downloadManager, url, versionName);
                    showToast("正在下载，请稍后..");
                } else {
                    if (ApkUpdateHelper.getApkFile(activity, versionName) != null) {
                        ApkUpdateHelper.installApk(activity, versionName, Build.VERSION.SDK_INT);
                    } else {
                        showToast("正在下载，请稍后..");
                        ApkUpdateHelper.startDownload(downloadHandler, activity, downloadManager, url, versionName);
                    }
                }

                // Runs on every branch, so the dialog closes whatever the confirm does.
                updateDialog.dismiss();
            }
        });
    }

    /**
     * Created at field initialisation with the default constructor, so it is bound to the looper
     * of the thread that builds the fragment. Each message it receives must carry an
     * ApkDownloadData in obj.
     */
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ApkDownloadData data = (ApkDownloadData) msg.obj;
            // updateDialog is reassigned by each showUpdate call, so progress goes to the dialog
            // created most recently.
            updateDialog.setMaxProgress(data.max);
            updateDialog.setProgress(data.progress);
        }
    };

    /**
     * Reports the given id to the server together with the doctor id, device model, app version
     * and OS release. The response and any error are ignored.
     */
    @Override
    public void showMessage(String roomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("outId", roomId);
        params.put("doctorId", loginInfo.doctorId);
        // A fixed request type sent with every report from this method.
        params.put("type", 2);
        params.put("model", Build.MODEL);
        params.put("version", ApkUpdateHelper.getVersionName(activity));
        params.put("systemVersion", Build.VERSION.RELEASE);
        api.getTraggerDetail(params)
                .compose(rxHelper.apply())
                .subscribe(new RxObserver<Void>() {
                    @Override
                    public void next(Void aVoid) {
                        handleResult(aVoid);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void error(String error) {

                    }

                    @Override
                    public void complete() {
                        super.complete();
                    }

                    public void handleResult(Void aVoid) {

                    }
                });
    }
}
