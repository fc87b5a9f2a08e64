/*
 * Base activity for app screens. It styles the status bar and gives subclasses shared helpers for
 * a loading dialog, short toasts, and starting or finishing activities with slide animations.
 * Starting another screen uses the push_left animations and finishing uses push_right. The title
 * bar's left button and the back key both end the screen through finishLayout().
 */
package com.obdavia.hospital.core.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.obdavia.hospital.uicore.R;
import com.obdavia.hospital.uicore.widget.LoadingDialog2;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.gyf.barlibrary.ImmersionBar;
import com.melvarex.base.AbsActivity;

/**
 * activity基类
 */

public class BaseActivity extends AbsActivity implements Titlebar.OnTitleBarListener {
    /**
     * Assigned in onCreate after super.onCreate(), so code run from the superclass's onCreate
     * still sees null.
     */
    protected Context mContext;

    /**
     * Every screen built on this class is locked to portrait. The bar setup chain runs only when
     * ImmersionBar.isSupportStatusBarDarkFont() returns true.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mContext = this;

        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarColor(R.color.colorPrimary)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.colorBlack)
                    .init();
        }
    }

    public void showProg(String msg) {
        // LoadingDialog2 is shown and dismissed through static calls, so hideProg() needs no
        // reference to the dialog it closes.
        LoadingDialog2.show(this, msg, true);
    }

    public void hideProg() {
        LoadingDialog2.dismiss();
    }

    public void toast(String txt) {
        // Null and empty strings are skipped, so callers can pass a message that may be missing
        // without checking it first.
        if (txt != null && !txt.equals("")) {
            Toast.makeText(this, "" + txt, Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(int resId) {
        // The id is resolved with getString, which throws Resources.NotFoundException for an
        // unknown id.
        toast(getString(resId));
    }

    public void log(String msg) {
    }

    public void log(int resId) {
        log(getString(resId));
    }

    /**
     * 跳转
     *
     * @param cls 跳往的activity
     */
    public void go(Class<? extends AppCompatActivity> cls) {
        startActivity(new Intent(this, cls));
        // overridePendingTransition has to follow startActivity directly to apply to this
        // transition.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 跳转
     *
     * @param cls    跳往的activity
     * @param bundle 跳转传的数据
     */
    public void go(Class<? extends AppCompatActivity> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 跳转为获取回传的数据
     *
     * @param cls         跳往的activity
     * @param requestCode 请求code
     * @param bundle      传入的数据
     */
    public void goForResult(Class<? extends AppCompatActivity> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // Extras are added only when a bundle is given, so a null bundle is accepted here.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 跳转为获取回传的数据
     *
     * @param cls         跳往的activity
     * @param requestCode 请求code
     */
    public void goForResult(Class<? extends AppCompatActivity> cls, int requestCode) {
        Intent intent = new Intent(this, cls);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 结束界面
     */
    public void finishLayout() {
        finish();
        // Called right after finish() so the right-slide animation replaces the default exit
        // animation.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTitleBarLeftClick() {
        // The title bar's left button closes the screen the same way the back key does.
        finishLayout();
    }

    @Override
    public void onTitleBarRightClick() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishLayout() runs after the superclass has handled back, so the right-slide exit
        // animation is applied.
        finishLayout();
    }
}
