/*
 * Runs the doctor app's main screen: a bottom navigation bar swaps four tab fragments in one
 * container by hiding all of them and showing one, while a fifth tab opens a separate activity for
 * a result and leaves the current tab in place. On creation it stores the doctor id in
 * preferences, schedules a single location fix one second later, and registers a push alias from
 * the login info. The fix is combined with device details and uploaded through the same presenter
 * that checks for app updates. showApkUpdate builds an update dialog, possibly forced, and
 * downloadHandler feeds download progress into it. EventBus events switch tabs or change and
 * re-cache the login info.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.ApkDownloadData;
import com.obdavia.hospital.core.entry.ApkUpdate;
import com.obdavia.hospital.core.entry.Audit;
import com.obdavia.hospital.core.entry.Info;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.common.AppUpdatePresenter;
import com.obdavia.hospital.core.view.common.ApkUpdateView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.eventbus.NotifyEvent;
import com.obdavia.hospital.doctor.eventbus.ReceiveAdviceEvent;
import com.obdavia.hospital.doctor.ui.dynamic.DynamicIndexFragment;
import com.obdavia.hospital.doctor.ui.find.FindTotalFragment;
import com.obdavia.hospital.doctor.ui.me.MeFragment;
import com.obdavia.hospital.doctor.ui.web.CircleWebActivity;
import com.obdavia.hospital.doctor.ui.workmate.WorkMateFragment;
import com.obdavia.hospital.doctor.update.ApkUpdateHelper;
import com.obdavia.hospital.doctor.update.UpdateDialog;
import com.obdavia.hospital.doctor.utils.JPushOperationHandler;
import com.obdavia.hospital.uicore.widget.BadgeView;
import com.obdavia.hospital.uicore.widget.BottomNav;
import com.gyf.barlibrary.ImmersionBar;
import com.melvarex.base.util.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements ApkUpdateView, BottomNav.OnBottomNavListener {

   // 底部导航的位置
   private static final int NAV_INDEX = 272;
   /**
    * onNavItemSelected and checkNav compare against these ids, and navPosition stores one of them,
    * so each must stay distinct.
    */
   private static final int NAV_WORKMATE = 273;
   private static final int NAV_CIRCLE = 274;
   private static final int NAV_HOSPITAL_INFO = 275;
   private static final int NAV_ME = 276;

   @BindView(R.id.fl)
   FrameLayout fl;
   @BindView(R.id.bottom_nav)
   BottomNav bottomNav;
   /**
    * Assigned in initFragments on both branches; onNavItemSelected dereferences it on every call.
    */
   private FragmentManager fragmentManager;

   /**
    * The four tab fragments stay null until they are created or recovered from the fragment
    * manager, which is why hideAllFragments and onNavItemSelected test each one for null.
    */
   private DynamicIndexFragment dynamicIndexFragment;
   private WorkMateFragment workmateFragment;
   private FindTotalFragment findTotalFragment;
   @BindView(R.id.nav_workmate)
   RadioButton navWorkmate;
   private MeFragment meFragment;

   @BindView(R.id.view_bage)
   TextView viewBage;
   @BindView(R.id.view_workmate)
   RelativeLayout viewWorkmate;
   /**
    * Wraps viewBage; created in initFragments and written only by updateBadge.
    */
   private BadgeView badgeView;


   @BindView(R.id.nav_index)
   RadioButton navIndex;
   @BindView(R.id.nav_circle)
   RadioButton navCircle;
   @BindView(R.id.nav_hospital_info)
   RadioButton navHospitalInfo;
   @BindView(R.id.nav_me)
   RadioButton navMe;
   /**
    * Last tab whose fragment was shown. It never holds NAV_CIRCLE, it is saved across recreation,
    * and it restores the check mark after the circle activity returns.
    */
   private int navPosition = NAV_INDEX;
   /**
    * Starting at 0 makes the first back press always show the toast, because the current time
    * minus 0 exceeds 2000 ms.
    */
   private long lastBackTime = 0;

   /**
    * Serves both the update check and the device-info upload.
    */
   private AppUpdatePresenter locationPresenter;
   /**
    * Installed version name, assigned just before checkUpdate; showApkUpdate compares the offered
    * code against it.
    */
   private String currentVersion;
   private DownloadManager downloadManager;

   /**
    * Replaced on every update offer that shows a dialog; downloadHandler writes progress into
    * whichever instance is current.
    */
   private UpdateDialog updateDialog;
   /**
    * Set to true in showApkUpdate when the mandatory version is newer than the installed one; both
    * dialog callbacks read it.
    */
   private boolean forceUpdate;

   private Info locationInfo;
   /**
    * Stays null until startLocation runs one second after onCreate, so onDestroy checks it for
    * null before stopping it.
    */
   public LocationClient locationClient;
   /**
    * onDestroy clears this handler's queue, so a start still pending when the activity is
    * destroyed does not run.
    */
   private final Handler startLocationHandler = new Handler();
   /**
    * onCreate and initPush dereference this right away, so a cached LoginInfo must exist when this
    * activity starts. onEvent(Audit) changes it and writes it back to the cache.
    */
   private LoginInfo loginInfo;

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_main);
      ButterKnife.bind(this);
      EventBus.getDefault().register(this);
      bottomNav.setOnBottomNavListener(this);
      // Must be created before initFragments, which calls checkUpdate on it.
      locationPresenter = new AppUpdatePresenter(this);
      loginInfo = mCacheUtils.get(LoginInfo.class);
      PreferenceUtils.put(this, PreferenceUtils.ValueType.STRING, "DOCTOR_ID", loginInfo.doctorId);
      locationInfo = new Info();
      initFragments(savedInstanceState);
      // The location request runs once, one second later on the main thread.
      startLocationHandler.postDelayed(new Runnable() {
         @Override public void run() {
            startLocation();
         }
      }, 1000);

      initPush();
   }

   /**
    * Resumes push delivery if it was stopped, then sends a config that sets the login mobile
    * number as the alias. The shared sequence is incremented first so that each request carries a
    * new number.
    */
   private void initPush() {
      if (JPushInterface.isPushStopped(mContext)) {
         JPushInterface.resumePush(mContext);
      }
      JPushOperationHandler.PushConfig config = new JPushOperationHandler.PushConfig();
      config.action = 2;
      config.enabled = true;
      config.alias = loginInfo.mobile;
      JPushOperationHandler.sequence++;
      JPushOperationHandler.getInstance().sendConfig(getApplicationContext(), JPushOperationHandler.sequence, config);
   }

   /**
    * High accuracy with address lookup is requested so province, city and district can be filled.
    * The 1000 ms scan span asks for repeated fixes, but LocationReceiver stops the client after
    * the first one arrives. The listener is registered before start, so the first fix is not
    * missed.
    */
   private void startLocation() {
      LocationClientOption option = new LocationClientOption();
      option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
      option.setCoorType("bd09ll");
      option.setScanSpan(1000);
      option.setIsNeedAddress(true);
      locationClient = new LocationClient(getApplicationContext());
      locationClient.registerLocationListener(new LocationReceiver());
      locationClient.setLocOption(option);
      locationClient.start();
   }

   /**
    * Merges one location fix with device model, app version and OS release into locationInfo, then
    * uploads it only when the doctor id is non-empty.
    */
   private class LocationReceiver implements BDLocationListener {

      @Override public void onReceiveLocation(BDLocation bdLocation) {
         locationInfo.longitude = bdLocation.getLongitude();
         locationInfo.latitude = bdLocation.getLatitude();
         locationInfo.province = bdLocation.getProvince();
         locationInfo.city = bdLocation.getCity();
         locationInfo.district = bdLocation.getDistrict();
         locationInfo.model = android.os.Build.MODEL;  //设备型号
         locationInfo.version = ApkUpdateHelper.getVersionName(mContext);
         locationInfo.systemVersion = android.os.Build.VERSION.RELEASE;
         locationInfo.type = 2;

         // Stopping here turns the periodic request into one fix and one upload per start.
         locationClient.stop();
         if (null != loginInfo && !TextUtils.isEmpty(loginInfo.doctorId)) {
            locationPresenter.uploadDeviceInfo(loginInfo.doctorId, locationInfo);
         }
      }

      @Override public void onConnectHotSpotMessage(String s, int i) {

      }
   }

   @Override protected void onSaveInstanceState(Bundle outState) {
      // The key must match the spelling read back in initFragments.
      outState.putInt("NAV_POSITON", navPosition);
      super.onSaveInstanceState(outState);
   }

   /**
    * On a fresh start all four fragments are added in one transaction, hidden, and the index tab
    * is shown. After recreation the fragment manager already holds the restored fragments, so they
    * are matched by type instead of being added again as duplicates. Both paths then prepare the
    * update check.
    */
   private void initFragments(Bundle savedInstanceState) {
      badgeView = new BadgeView(mContext, viewBage);
      if (null == savedInstanceState) {
         fragmentManager = getSupportFragmentManager();
         FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

         meFragment = new MeFragment();
         fragmentTransaction.add(R.id.fl, meFragment);

         findTotalFragment = new FindTotalFragment();
         fragmentTransaction.add(R.id.fl, findTotalFragment);

         workmateFragment = new WorkMateFragment();
         fragmentTransaction.add(R.id.fl, workmateFragment);

         dynamicIndexFragment = new DynamicIndexFragment();
         fragmentTransaction.add(R.id.fl, dynamicIndexFragment);

         hideAllFragments(fragmentTransaction);
         fragmentTransaction.show(dynamicIndexFragment);
         fragmentTransaction.commitAllowingStateLoss();
      } else {
         fragmentManager = getSupportFragmentManager();
         if (fragmentManager.getFragments() != null) {
            for (Fragment f : fragmentManager.getFragments()) {
               if (f instanceof DynamicIndexFragment) dynamicIndexFragment = (DynamicIndexFragment) f;
               else if (f instanceof WorkMateFragment) workmateFragment = (WorkMateFragment) f;
               else if (f instanceof FindTotalFragment) findTotalFragment = (FindTotalFragment) f;
               else if (f instanceof MeFragment) meFragment = (MeFragment) f;
            }
         }
         navPosition = savedInstanceState.getInt("NAV_POSITON");
         // Reapplies the saved tab. navPosition never holds NAV_CIRCLE, so this never relaunches
         // the circle activity, and any fragment that was not recovered is created here.
         onNavItemSelected(navPosition);
      }

      //app更新需要的东西
      downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
      currentVersion = ApkUpdateHelper.getVersionName(this);
      locationPresenter.checkUpdate();
   }

   /**
    * Each fragment tab hides all fragments, creates its own fragment if it is still null, and
    * shows it, all in one transaction. NAV_CIRCLE commits an empty transaction and leaves
    * navPosition unchanged. For example, tapping circle while on NAV_ME launches CircleWebActivity
    * with the me fragment still visible and navPosition still NAV_ME.
    */
   @Override public void onNavItemSelected(int id) {
      FragmentTransaction fTransaction = fragmentManager.beginTransaction();
      switch (id) {
         case NAV_INDEX:
            hideAllFragments(fTransaction);
            if (dynamicIndexFragment == null) {
               dynamicIndexFragment = new DynamicIndexFragment();
               fTransaction.add(R.id.fl, dynamicIndexFragment);
            }
            fTransaction.show(dynamicIndexFragment);
            break;
         case NAV_WORKMATE:
            hideAllFragments(fTransaction);
            if (workmateFragment == null) {
               workmateFragment = new WorkMateFragment();
               fTransaction.add(R.id.fl, workmateFragment);
            }
            fTransaction.show(workmateFragment);
            break;
         case NAV_CIRCLE:
            // The activity is launched only when the circle radio button reports itself checked.
            if (navCircle.isChecked()) {
               goForResult(CircleWebActivity.class, 257);
            }
            break;
         case NAV_HOSPITAL_INFO:
            hideAllFragments(fTransaction);
            if (findTotalFragment == null) {
               findTotalFragment = new FindTotalFragment();
               fTransaction.add(R.id.fl, findTotalFragment);
            }
            fTransaction.show(findTotalFragment);
            break;
         case NAV_ME:
            hideAllFragments(fTransaction);
            if (meFragment == null) {
               meFragment = new MeFragment();
               fTransaction.add(R.id.fl, meFragment);
            }
            fTransaction.show(meFragment);
            break;
      }
      fTransaction.commitAllowingStateLoss();
      if (id != NAV_CIRCLE) {
         navPosition = id;
      }
   }

   /**
    * Only radio state is restored here. The circle tab never hid any fragment, so the previous
    * tab's fragment is still showing. For example, after a RESULT_OK from request 257 with
    * navPosition NAV_ME, only navMe ends up checked.
    */
   @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == 257 && resultCode == RESULT_OK)// 圈子返回给首页新状态
      {
         checkNav(navPosition);
      }
   }

   /**
    * Clearing all five first leaves at most one button checked after checkNav.
    */
   private void clearNavChecks() {
      navWorkmate.setChecked(false);
      navIndex.setChecked(false);
      navCircle.setChecked(false);
      navHospitalInfo.setChecked(false);
      navMe.setChecked(false);
   }

   /**
    * An id outside the five constants leaves every button unchecked.
    */
   private void checkNav(int id) {
      clearNavChecks();
      switch (id) {
         case NAV_INDEX:
            navIndex.setChecked(true);
            break;
         case NAV_WORKMATE:
            navWorkmate.setChecked(true);
            break;
         case NAV_CIRCLE:
            navCircle.setChecked(true);
            break;
         case NAV_HOSPITAL_INFO:
            navHospitalInfo.setChecked(true);
            break;
         case NAV_ME:
            navMe.setChecked(true);
            break;
      }
   }

   /**
    * Fragments that have not been created yet are skipped.
    */
   private void hideAllFragments(FragmentTransaction fTransaction) {
      if (dynamicIndexFragment != null) {
         fTransaction.hide(dynamicIndexFragment);

      }
      if (workmateFragment != null) {
         fTransaction.hide(workmateFragment);
      }
      if (findTotalFragment != null) {
         fTransaction.hide(findTotalFragment);
      }
      if (meFragment != null) {
         fTransaction.hide(meFragment);
      }
   }

   /**
    * Two back presses within 2000 ms move the task to the background instead of finishing. For
    * example, a press at 10000 with lastBackTime 0 shows the toast; a press at 11500 differs by
    * 1500 and backgrounds the app; a press at 12500 instead differs by 2500 and shows the toast
    * again. Returning true consumes the key so the default back handling does not run.
    */
   @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
      if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
         if ((System.currentTimeMillis() - lastBackTime) > 2000) {
            toast("再按一次退出应用");
            lastBackTime = System.currentTimeMillis();
         } else {
            moveTaskToBack(true);
         }
         return true;
      } else {
         return super.onKeyDown(keyCode, event);
      }
   }

   @Override public void showError(String errorMsg) {

   }

   @Override public void showApkUpdate(ApkUpdate apkUpdate) {
      // A null offer or a hint of "0" shows nothing.
      if (apkUpdate == null || "0".equals(apkUpdate.hint)) return;
      final String code = apkUpdate.code;
      ApkUpdateHelper.cachedVersionName = code;
      final String url = apkUpdate.url;

      //最小安装版本号 >>>检测出来的软件版本号说明软件太旧 >>>强更
      if (ApkUpdateHelper.compareVersion(apkUpdate.mandatory, ApkUpdateHelper.getVersionName(MainActivity.this)) > 0) {
         forceUpdate = true;
      }

      /**
       * 本地软件版本号   VS   检测出的版本号 >>> 有新版本 -->弹出的 对话框
       * forceUpdate -->强制更新
       * appName
       * content 更新的数据内容
       * */
      if (ApkUpdateHelper.compareVersion(code, currentVersion) > 0) {
         updateDialog = new UpdateDialog(this);
         // Being non-cancelable keeps the dialog open on back. The key listener sends the app to
         // the background instead, and returning false leaves the key unconsumed.
         if (forceUpdate) {
            updateDialog.setCancelText("关闭");
            updateDialog.setCancelable(false);
            updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
               @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                  if (keyCode == KeyEvent.KEYCODE_BACK) {
                     moveTaskToBack(true);
                  }
                  return false;
               }
            });
         }
         updateDialog.setTitleText(apkUpdate.appName + " v" + code);
         // The split argument is a regex, so the pipe is escaped. For example, "Fix A|Fix B"
         // becomes "Fix A\nFix B" with no trailing newline.
         String[] split = apkUpdate.content.split("\\|");
         StringBuffer sb = new StringBuffer();
         for (int i = 0; i < split.length; i++) {
            sb.append(split[i]);
            if (i != split.length - 1) {
               sb.append("\n");
            }
         }
         updateDialog.setInfoText(sb.toString());
         updateDialog.setListener(new UpdateDialog.UpdateDialogListener() {
            @Override public void onCancel() {
               if (forceUpdate) {
                  moveTaskToBack(true);
               } else {
                  updateDialog.dismiss();
               }
            }

            // With no stored download id, it downloads. With an id and an existing APK file for
            // this code, it installs. Otherwise it downloads again. A forced dialog stays open so
            // its progress bar keeps updating.
            @Override public void onConfirm() {
               if (PreferenceUtils.get(MainActivity.this, "APK_DOWNLOAD_ID") == null) {
                  toast("正在下载，请稍后..");
                  ApkUpdateHelper.startDownload(downloadHandler, MainActivity.this, downloadManager, url, code);
               } else {
                  if (null != ApkUpdateHelper.getApkFile(MainActivity.this, code)) {
                     ApkUpdateHelper.installApk(MainActivity.this, code, Build.VERSION.SDK_INT);
                  } else {
                     toast("正在下载，请稍后..");
                     ApkUpdateHelper.startDownload(downloadHandler, MainActivity.this, downloadManager, url, code);
                  }
               }
               if (!forceUpdate) updateDialog.dismiss();
            }
         });
      }
   }

   /**
    * 收到advice时切换到同事页面
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEvent(ReceiveAdviceEvent event) {
      // Checks the workmate button on the bar, then posts NotifyEvent.
      bottomNav.check(R.id.nav_workmate);
      EventBus.getDefault().post(new NotifyEvent());
   }

   /**
    * 根据审核结果更新并缓存登录信息
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEvent(Audit audit) {
      // Only the two listed types change status, and isManager is copied only when it is "1" or
      // "0". Writing to the cache afterwards makes later cache reads see the change.
      if ("1001".equals(audit.type)) {
         loginInfo.status = "2";
      } else if ("1002".equals(audit.type)) {
         loginInfo.status = "3";
      }
      if ("1".equals(audit.isManager)) {
         loginInfo.isManager = "1";
      } else if ("0".equals(audit.isManager)) {
         loginInfo.isManager = "0";
      }
      mCacheUtils.put(loginInfo);
   }

   @Override public void showForceUpdate(ApkUpdate apkUpdate) {

   }

   /**
    * For example, 0 or a negative count hides the badge, 150 shows "99+", and 7 shows "7".
    */
   public void updateBadge(int num) {
      if (num <= 0) {
         badgeView.setText("");
         badgeView.hide();
         return;
      }
      if (num > 99) {
         badgeView.setText("99+");
         badgeView.show();
         return;
      }
      badgeView.setText("" + num);
      badgeView.show();
   }

   /**
    * Expects an ApkDownloadData in msg.obj. startDownload is called only from the update dialog's
    * confirm callback, so updateDialog is already set when progress arrives.
    */
   private Handler downloadHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
         super.handleMessage(msg);
         ApkDownloadData data = (ApkDownloadData) msg.obj;
         updateDialog.setMaxProgress(data.max);
         updateDialog.setProgress(data.progress);
      }
   };

   /**
    * Releases the presenter, drops any pending location start, stops a running location client and
    * unregisters from EventBus.
    */
   @Override protected void onDestroy() {
      super.onDestroy();
      if (null != locationPresenter) {
         locationPresenter.onDestroy();
      }
      startLocationHandler.removeCallbacksAndMessages(null);
      if (null != locationClient) {
         locationClient.stop();
      }

      if (EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().unregister(this);
      }
   }

   /**
    * The status bar is styled on the first resume where dark status-bar fonts are supported. If
    * they are not supported, the flag stays true and is checked again on each resume.
    */
   private boolean immersionPending = true;

   @Override
   protected void onResume() {
      super.onResume();
      // 只在第一次显示时设置沉浸式状态栏
      if (immersionPending && ImmersionBar.isSupportStatusBarDarkFont()) {
         ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.indexTitleColor).statusBarDarkFont(false).flymeOSStatusBarFontColor(R.color.colorWhite).fitsSystemWindows(true).init();
         immersionPending = false;
      }

   }

}
