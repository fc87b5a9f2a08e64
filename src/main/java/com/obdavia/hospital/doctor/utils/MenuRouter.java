/*
 * Turns a menu id into a navigation action and holds two id-to-drawable tables, menuIcons99 and
 * menuIcons88, that give each routable id an icon in two sizes. onMenuClick switches on the id.
 * Most ids open a screen with a shared push-left transition, and some open WebActivity with an
 * address read from the cached AppConfigUrlResult. Some ids check the cached LoginInfo first, and
 * ids without a case fall through to NewVersionActivity. The cache given to the constructor is
 * read on each click and written back only by the unbind flow. One second after a click, a badge
 * refresh for that id runs on the main thread, and the Context must be a BaseActivity because
 * every screen launch casts it to one.
 */
package com.obdavia.hospital.doctor.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.AppConfigUrlResult;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.eventbus.ReceiveAdviceEvent;
import com.obdavia.hospital.doctor.ui.common.ChooseHospitalActivity;
import com.obdavia.hospital.doctor.ui.common.DeskActivity;
import com.obdavia.hospital.doctor.ui.common.DocAdviceListActivity;
import com.obdavia.hospital.doctor.ui.common.NewVersionActivity;
import com.obdavia.hospital.doctor.ui.common.SignActivity;
import com.obdavia.hospital.doctor.ui.common.TodoActivity;
import com.obdavia.hospital.doctor.ui.dynamic.MoreOutLinkActivity;
import com.obdavia.hospital.doctor.ui.healthcheck.heartrate.HealthMonitoringActivity;
import com.obdavia.hospital.doctor.ui.hospital_manage.ApplyPhoneCradActivity;
import com.obdavia.hospital.doctor.ui.hospital_manage.HospitalManageActivity;
import com.obdavia.hospital.doctor.ui.index.AllMenuActivity;
import com.obdavia.hospital.doctor.ui.index.ChronicManagerActivity;
import com.obdavia.hospital.doctor.ui.index.DoctorHomePageActivity;
import com.obdavia.hospital.doctor.ui.index.DrugActivity;
import com.obdavia.hospital.doctor.ui.index.FlupActivity;
import com.obdavia.hospital.doctor.ui.index.HealthManagerActivity;
import com.obdavia.hospital.doctor.ui.index.InfusionReminderActivity;
import com.obdavia.hospital.doctor.ui.index.MedicationReminderActivity;
import com.obdavia.hospital.doctor.ui.index.MyPatientActivity;
import com.obdavia.hospital.doctor.ui.index.NeighborhoodTribeActivity;
import com.obdavia.hospital.doctor.ui.index.NewConsultRecordActivity;
import com.obdavia.hospital.doctor.ui.index.SchedulingActivity;
import com.obdavia.hospital.doctor.ui.index.ShareActivity;
import com.obdavia.hospital.doctor.ui.me.FamilyListActivity;
import com.obdavia.hospital.doctor.ui.me.InvitationActivity;
import com.obdavia.hospital.doctor.ui.me.MedicineBuyingActivity;
import com.obdavia.hospital.doctor.ui.me.PedoMeterActivity;
import com.obdavia.hospital.doctor.ui.me.QrScanActivity;
import com.obdavia.hospital.doctor.ui.me.SettingActivity;
import com.obdavia.hospital.doctor.ui.me.VaccineOrderActivity;
import com.obdavia.hospital.doctor.ui.web.WebActivity;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.melvarex.base.net.RxObserver;
import com.melvarex.base.util.SerializableCache;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 菜单跳转规则
 */
public class MenuRouter {
    /**
     * Large icon set, keyed by the same ids onMenuClick switches on: each of its 36 cases has an
     * entry here, plus currencyMenuId as a generic icon. The map is public, static and mutable, so
     * a change made through it by any caller is seen by every user of the class.
     */
    public static Map<Integer, Integer> menuIcons99 = new HashMap<>();
    /**
     * Smaller counterpart of menuIcons99 with the same key set, so a new menu id needs an entry in
     * both maps to have an icon in either size.
     */
    public static Map<Integer, Integer> menuIcons88 = new HashMap<>();
    /**
     * Key for the generic icon in both maps. It has no case in onMenuClick, so clicking it reaches
     * the default branch and opens NewVersionActivity with the given title.
     */
    public static final Integer currencyMenuId   = -100;

    /**
     * Used to start activities, build the dialog and show toasts; it must be a BaseActivity, see
     * openActivity.
     */
    private Context context;
    /**
     * Read for LoginInfo and AppConfigUrlResult on every click that needs them, so changes saved
     * elsewhere take effect on the next click; the unbind flow writes LoginInfo back here.
     */
    private SerializableCache dataStore;
    /**
     * Created in the constructor for this router alone; only the unbind flow calls it.
     */
    private HospitalRepository apiService;

    //99菜单集合
    static {
        // -1 is the More entry, which onMenuClick routes to AllMenuActivity.
        menuIcons99.put(-1, R.drawable.more99);
        //首页
        menuIcons99.put(1, R.drawable.case_control99);
        menuIcons99.put(2, R.drawable.outpatient_log99);
        menuIcons99.put(3, R.drawable.health_control99);
        menuIcons99.put(4, R.drawable.neighborhood_tribe99);
        menuIcons99.put(5, R.drawable.seekdoctor99);
        menuIcons99.put(6, R.drawable.drug_storage99);
        menuIcons99.put(7, R.drawable.receive_advice99);
        menuIcons99.put(8, R.drawable.share99);
        menuIcons99.put(14, R.drawable.fm_doctor99);
        menuIcons99.put(10000, R.drawable.cloud_medicine99);
        menuIcons99.put(10001, R.drawable.appointment99);
        menuIcons99.put(10002, R.drawable.fm_followup99);
        menuIcons99.put(10003, R.drawable.scheduling99);
        menuIcons99.put(10005, R.drawable.mypage99);
        menuIcons99.put(10006, R.drawable.appointment99);
        //慢病
        menuIcons99.put(1101001, R.drawable.chronic_disease99);
        //医院大全
        menuIcons99.put(1102001, R.drawable.hospital99);
        //健康监测
        menuIcons99.put(1101002, R.drawable.health_inspection99);
        //用药提醒
        menuIcons99.put(1103001, R.drawable.reminding99);
        //输液提醒
        menuIcons99.put(1103002, R.drawable.infusion_reminding99);
        //在线教育
        menuIcons99.put(1104010, R.drawable.education99);
        //待办事项
        menuIcons99.put(1106008, R.drawable.agency99);
        //签到
        menuIcons99.put(1107002, R.drawable.sign99);
        //扫一扫
        menuIcons99.put(1107003, R.drawable.scan99);
        //工作台
        menuIcons99.put(1107004, R.drawable.workbench99);
        //出院医嘱
        menuIcons99.put(1107005, R.drawable.discharge_order99);
        //我的(低)
        //医院管理
        menuIcons99.put(2101080, R.drawable.hospital_management99);
        //云药房
        menuIcons99.put(2101090, R.drawable.medicine99);
        //疫苗
        menuIcons99.put(2101100, R.drawable.vaccine99);
        //解绑医院
        menuIcons99.put(2101110, R.drawable.untile_the_hospital99);
        //我的计步
        menuIcons99.put(2101030, R.drawable.my_movement99);
        //我的邀请码
        menuIcons99.put(2101040, R.drawable.my_invitation99);
        //申请门诊
        menuIcons99.put(2101050, R.drawable.apply_for_a_clinic99);
        //帮助文档
        menuIcons99.put(2101070, R.drawable.help_document99);
        //设置
        menuIcons99.put(2101120, R.drawable.set_up99);
        //公共图标
        menuIcons99.put(currencyMenuId, R.drawable.currency99);
    }
    //88菜单集合
    static {
        // Keys mirror the 99 block one for one; only the drawables differ.
        menuIcons88.put(-1, R.drawable.more);
        //首页
        menuIcons88.put(1, R.drawable.case_control88);
        menuIcons88.put(2, R.drawable.outpatient_log88);
        menuIcons88.put(3, R.drawable.health_control88);
        menuIcons88.put(4, R.drawable.neighborhood_tribe88);
        menuIcons88.put(5, R.drawable.seekdoctor88);
        menuIcons88.put(6, R.drawable.drug_storage88);
        menuIcons88.put(7, R.drawable.receive_advice88);
        menuIcons88.put(8, R.drawable.share88);
        menuIcons88.put(14, R.drawable.fm_doctor88);
        menuIcons88.put(10000,R.drawable.cloud_medicine88);
        menuIcons88.put(10001, R.drawable.lszz);
        menuIcons88.put(10002, R.drawable.fm_followup88);
        menuIcons88.put(10003, R.drawable.scheduling88);
        menuIcons88.put(10005,R.drawable.mypage88);
        menuIcons88.put(10006, R.drawable.appointment88);
        //医院大全
        menuIcons88.put(1102001, R.drawable.hospital88);
        //慢病
        menuIcons88.put(1101001, R.drawable.chronic_disease88);
        //健康监测
        menuIcons88.put(1101002, R.drawable.health_inspection88);
        //用药提醒
        menuIcons88.put(1103001, R.drawable.reminding88);
        //输液提醒
        menuIcons88.put(1103002, R.drawable.infusion_reminding88);
        //在线教育
        menuIcons88.put(1104010, R.drawable.education88);
        //待办事项
        menuIcons88.put(1106008, R.drawable.agency88);
        //签到
        menuIcons88.put(1107002, R.drawable.sign88);
        //扫一扫
        menuIcons88.put(1107003, R.drawable.scan88);
        //工作台
        menuIcons88.put(1107004, R.drawable.workbench88);
        //出院医嘱
        menuIcons88.put(1107005, R.drawable.discharge_order88);
        //我的(低)
        //医院管理
        menuIcons88.put(2101080, R.drawable.hospital_management88);
        //云药房
        menuIcons88.put(2101090, R.drawable.medicine88);
        //疫苗
        menuIcons88.put(2101100, R.drawable.vaccine88);
        //解绑医院
        menuIcons88.put(2101110, R.drawable.untile_the_hospital88);
        //我的计步
        menuIcons88.put(2101030, R.drawable.my_movement88);
        //我的邀请码
        menuIcons88.put(2101040, R.drawable.my_invitation88);
        //申请门诊
        menuIcons88.put(2101050, R.drawable.apply_for_a_clinic88);
        //帮助文档
        menuIcons88.put(2101070, R.drawable.help_document88);
        //设置
        menuIcons88.put(2101120, R.drawable.set_up88);
        //公共图标
        menuIcons88.put(currencyMenuId, R.drawable.currency88);
    }

    /**
     * Builds its own HospitalRepository instead of receiving one, so each router holds a separate
     * instance.
     */
    public MenuRouter(SerializableCache dataStore, Context context) {
        this.dataStore = dataStore;
        this.context = context;
        apiService=new HospitalRepository();
    }

    /**
     * title is used only by ids that pass it on (10006, 1107004 and the default branch); the
     * others ignore it. Every branch leaves the switch with break, so the delayed badge refresh at
     * the end runs for them. The one exception is the early return in the step-counting case.
     */
    public void onMenuClick(final int menuId, String title) {
        final String mTitle = title;
        switch (menuId) {
            case -1://更多
                openActivity(AllMenuActivity.class);
                break;
            case 1://病例管理
                openActivity(MyPatientActivity.class);
                break;
            case 2://问诊记录
                openActivity(NewConsultRecordActivity.class);
                break;
            case 3://健康管理
                openActivity(HealthManagerActivity.class);
                break;
            case 4://邻域部落
                openActivity(NeighborhoodTribeActivity.class);
                break;
            case 5://寻医
                // Id 5 opens nothing and only shows a coming-soon toast, yet the badge refresh
                // still runs for it.
                Toast.makeText(context, "功能开发中,敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case 6://药房
                openActivity(DrugActivity.class);
                break;
            case 7://接诊
                // When the click comes from the full menu screen, that screen's finishLayout runs
                // first; from any other context only the event is posted.
                if (context instanceof AllMenuActivity) {
                    ((AllMenuActivity) context).finishLayout();
                }
                ReceiveAdviceEvent event = new ReceiveAdviceEvent();
                // No screen is opened here: the work is left to whatever subscriber of
                // ReceiveAdviceEvent is registered on the default bus. With none registered, the
                // click has no visible effect.
                EventBus.getDefault().post(event);
                break;
            case 8://转发
                openActivity(ShareActivity.class);
                break;
            case 14://家医
                openActivity(FamilyListActivity.class);
                break;
            case 10000://云医学院
                // The four web entries (10000, 10001, 1102001, 1104010) take their address from
                // the cached app config, and each shows a retry toast instead of opening if that
                // entry is not cached yet.
                openCloudSchoolPage();
                break;
            case 10001://绿色转诊
                openReferralPage();
                break;
            case 10002://随访
                openActivity(FlupActivity.class);
                break;
            case 10003://出诊
                openActivity(SchedulingActivity.class);
                break;
            case 10005://我的
                openActivity(DoctorHomePageActivity.class);
                break;
            case 10006://外部链接
                Bundle bundle6 = new Bundle();
                // Relative, so Retrofit resolves it against the configured server address.
                bundle6.putString("url", "doctorUser/listExternaLink/v1?link_type=1");
                // MoreOutLinkActivity receives both the path above and the clicked menu title.
                bundle6.putString("title", mTitle);
                openActivityWithBundle(MoreOutLinkActivity.class, bundle6);
                break;
            case 1101001://慢病
                openActivity(ChronicManagerActivity.class);
                break;
            case 1101002://健康监测
                openActivity(HealthMonitoringActivity.class);
                break;
            case 1102001://医院大全
                openHospitalSetPage();
                break;
            case 1103001://用药提醒
                openActivity(MedicationReminderActivity.class);
                break;
            case 1103002://输液提醒
                openActivity(InfusionReminderActivity.class);
                break;
            case 1104010://在线教育
                openOnlineTrainPage();
                break;
            case 1106008://待办事项
                openActivity(TodoActivity.class);
                break;
            case 1107002://签到
                openActivity(SignActivity.class);
                break;
            case 1107003://扫一扫
                Bundle bundle  = new Bundle();
                // 257 is passed as FROM_TYPE here; the same number goes under BUNDLE_FROM_TYPE for
                // ApplyPhoneCradActivity below.
                bundle.putInt("FROM_TYPE", 257);
                openActivityWithBundle(QrScanActivity.class, bundle);
                break;
            case 1107004:// 工作台
                Bundle workbenchBundle = new Bundle();
                // The workbench screen is titled with the menu text the user clicked.
                workbenchBundle.putString("title", mTitle);
                openActivityWithBundle(DeskActivity.class, workbenchBundle);
                break;
            case 1107005://出院医嘱
                Bundle bundle1 = new Bundle();
                // Advice type 0 is passed on; DocAdviceListActivity decides what each type lists.
                bundle1.putInt("BUNDLE_ADVICE_TYPE", 0);
                openActivityWithBundle(DocAdviceListActivity.class, bundle1);
                break;
            case 2101030://我的计步
                // Below API 19 (KITKAT) this returns from onMenuClick instead of breaking. As a
                // result no screen opens and no badge refresh is scheduled for this click.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    showToast("该功能暂未兼容4.4以下的系统,");
                    return;
                }
                openActivity(PedoMeterActivity.class);
                break;
            case 2101040://我的邀请码
                openActivity(InvitationActivity.class);
                break;
            case 2101050://申请入驻
                Bundle b = new Bundle();
                b.putInt("BUNDLE_FROM_TYPE", 257);
                openActivityWithBundle(ApplyPhoneCradActivity.class, b);
                break;
            case 2101070://帮助文档
                openHelpDocument();
                break;
            case 2101080://医院管理
                // Only a cached LoginInfo whose isManager is exactly the string "1" may open
                // hospital management; "0", null or any other value gets the refusal toast.
                // Because the cache is read on each click, the unbind flow's reset to "0" applies
                // on the very next click.
                if ("1".equals(dataStore.get(LoginInfo.class).isManager)) {
                    openActivity(HospitalManageActivity.class);
                } else {
                    showToast("您不是管理员,无法使用此功能");
                }
                break;
            case 2101090://药房
                // Same manager gate as 2101080, for the medicine purchase screen.
                if ("1".equals(dataStore.get(LoginInfo.class).isManager)) {
                    openActivity(MedicineBuyingActivity.class);
                } else {
                    showToast("您不是管理员,无法使用此功能");
                }
                break;
            case 2101100://疫苗
                openActivity(VaccineOrderActivity.class);
                break;
            case 2101110://解绑
                // Held in a final local so the dialog and network callbacks below can change and
                // save this same object.
                final LoginInfo loginInfo = dataStore.get(LoginInfo.class);
                final String STATUS_APPLYED = "2";
                // Any status other than "2", including null, goes straight to hospital selection.
                // Only status "2" builds the ConfirmDialog, whose confirm action sends the unbind
                // request.
                if (!STATUS_APPLYED.equals(loginInfo.status)) {
                    openActivity(ChooseHospitalActivity.class);
                } else {
                    ConfirmDialog dialog = new ConfirmDialog(context);
                    dialog.setTitleText("提示");
                    dialog.setInfoText(context.getResources().getString(R.string.unbind));
                    dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onSure() {
                            // The request carries only the cached doctorId.
                            Map<String, Object> map = new HashMap<>();
                            map.put("doctorId", loginInfo.doctorId);
                            // Only onComplete acts: subscribe, next and error have empty bodies. A
                            // failed request therefore shows no message and leaves the cached
                            // LoginInfo as it was.
                            apiService.deleteHealthRecord(map).subscribe(new RxObserver() {
                                @Override
                                public void subscribe(Disposable disposable) {

                                }

                                @Override
                                public void next(Object upload) {

                                }

                                @Override
                                public void error(String ts) {

                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                    showToast("解绑成功");
                                    // Saving status "1" and isManager "0" makes the next 2101110
                                    // click open ChooseHospitalActivity, and makes 2101080 and
                                    // 2101090 show the refusal toast.
                                    loginInfo.status = "1";
                                    loginInfo.isManager = "0";
                                    dataStore.put(loginInfo);
                                }
                            });
                        }

                        // Cancelling sends no request and leaves the cached login unchanged.
                        @Override
                        public void onCancle() {

                        }
                    });
                }
                break;
            case 2101120://设置
                openActivity(SettingActivity.class);
                break;
            default:
                // Any id without a case, including currencyMenuId, opens NewVersionActivity with
                // the title stored under functionNameKey. For example, onMenuClick(42, "Reports")
                // opens it with "Reports".
                Bundle b1 = new Bundle();
                b1.putString(NewVersionActivity.functionNameKey, mTitle);
                openActivityWithBundle(NewVersionActivity.class, b1);
                break;
        }
        //1秒后在主线程更新该菜单的提醒
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Runs one second after the click on the main thread, by which time the
                        // new screen may already be in front; it refreshes the badge for this
                        // menuId from the same cache.
                        BadgeManager.getInstance().updateRemind(menuId, dataStore);
                    }
                });
    }

    /**
     * Starts the screen, then applies the push-left enter and exit animations. Because the cast
     * comes after startActivity, a Context that is not a BaseActivity starts the screen and then
     * throws ClassCastException.
     */
    public void openActivity(Class<? extends AppCompatActivity> activity) {
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
        ((BaseActivity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Prefixing an empty string turns a null msg into the text "null" instead of failing.
     */
    protected void showToast(String msg) {
        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as openActivity, but the bundle's extras are copied into the intent first; the same
     * BaseActivity rule holds.
     */
    public void openActivityWithBundle(Class<? extends AppCompatActivity> target, Bundle bundle) {
        Intent intent = new Intent(context, target);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((BaseActivity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 绿色转诊
     */
    private void openReferralPage() {
        // If the cached config or its referralUrl entry is missing, a retry toast is shown and
        // nothing opens. An entry that is present with a null service_url is still passed through.
        AppConfigUrlResult appConfigUrlResult = dataStore.get(AppConfigUrlResult.class);
        if (appConfigUrlResult == null || appConfigUrlResult.referralUrl == null) {
            Toast.makeText(context, "请稍后再试..", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("BUNDLE_TITLE", "绿色转诊");
        bundle2.putString("BUNDLE_URL", (appConfigUrlResult.referralUrl.service_url));
        // Sharing is hidden for the referral and hospital list pages; the cloud school and online
        // training pages leave IS_HIDE_SHARE unset.
        bundle2.putBoolean("IS_HIDE_SHARE", true);
        openActivityWithBundle(WebActivity.class, bundle2);
    }
    /**
     * 医院大全
     */
    private void openHospitalSetPage() {
        // Same pattern as openReferralPage, using hospitalSetUrl.
        AppConfigUrlResult appConfigUrlResult = dataStore.get(AppConfigUrlResult.class);
        if (appConfigUrlResult == null || appConfigUrlResult.hospitalSetUrl == null) {
            Toast.makeText(context, "请稍后再试..", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("BUNDLE_TITLE", "医院大全");
        bundle2.putString("BUNDLE_URL", (appConfigUrlResult.hospitalSetUrl.service_url));
        bundle2.putBoolean("IS_HIDE_SHARE", true);
        openActivityWithBundle(WebActivity.class, bundle2);
    }

    /**
     * 云医学院
     */
    private void openCloudSchoolPage() {
        // Same check on schoolUrl; unlike the two pages above, it does not set IS_HIDE_SHARE.
        AppConfigUrlResult appConfigUrlResult = dataStore.get(AppConfigUrlResult.class);
        if (appConfigUrlResult == null || appConfigUrlResult.schoolUrl == null) {
            Toast.makeText(context, "请稍后再试..", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("BUNDLE_TITLE", "云医学院");
        bundle2.putString("BUNDLE_URL", (appConfigUrlResult.schoolUrl.service_url));
        openActivityWithBundle(WebActivity.class, bundle2);
    }

    /**
     * 在线教育
     */
    private void openOnlineTrainPage() {
        // Same check on onlineTrainUrl, also without IS_HIDE_SHARE.
        AppConfigUrlResult appConfigUrlResult = dataStore.get(AppConfigUrlResult.class);
        if (appConfigUrlResult == null || appConfigUrlResult.onlineTrainUrl == null) {
            Toast.makeText(context, "请稍后再试..", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("BUNDLE_TITLE", "在线教育");
        bundle2.putString("BUNDLE_URL", (appConfigUrlResult.onlineTrainUrl.service_url));
        openActivityWithBundle(WebActivity.class, bundle2);
    }

    /**
     * 帮助文档
     */
    public void openHelpDocument() {
        // Unlike the other web pages, this also rejects an empty service_url, and it returns
        // silently with no toast. When it does open, sharing is shown and CAN_BACK is false.
        AppConfigUrlResult appConfigUrlResult = dataStore.get(AppConfigUrlResult.class);
        if (appConfigUrlResult == null || appConfigUrlResult.doctorHelpUrl == null || TextUtils.isEmpty(appConfigUrlResult.doctorHelpUrl.service_url)) {
            return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("BUNDLE_TITLE", "帮助文档");
        bundle2.putBoolean("IS_HIDE_SHARE", false);
        bundle2.putString("BUNDLE_URL", appConfigUrlResult.doctorHelpUrl.service_url);
        bundle2.putBoolean("CAN_BACK", false);
        openActivityWithBundle(WebActivity.class, bundle2);
    }
}
