/*
 * Activity base like BaseActivity but with no fixed orientation; it also colours the navigation
 * bar white. It offers loading dialog, toast and finish helpers, and both the title bar's left
 * button and the back key end the screen through finishLayout().
 */
package com.obdavia.hospital.core.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.obdavia.hospital.uicore.R;
import com.obdavia.hospital.uicore.widget.LoadingDialog2;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.gyf.barlibrary.ImmersionBar;
import com.melvarex.base.AbsActivity;

public class HorizonBaseActivity extends AbsActivity implements Titlebar.OnTitleBarListener {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate(), so it stays null until then.
        context = this;

        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            // Bar styling is applied only where ImmersionBar.isSupportStatusBarDarkFont() returns
            // true; otherwise the system's bar appearance is left unchanged.
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarColor(R.color.colorPrimary)
                    .navigationBarColor(R.color.colorWhite)

                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.colorBlack)
                    .init();
        }
    }

    public void showProgress(String msg) {
        LoadingDialog2.show(this, msg, true);
    }

    public void hideProgress() {
        LoadingDialog2.dismiss();
    }

    public void showToast2(String txt) {
        // Null and empty strings are skipped.
        if (txt != null && !txt.equals("")) {
            Toast.makeText(this, "" + txt, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 结束界面
     */
    public void finishLayout() {
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTitleBarLeftClick() {
        finishLayout();
    }

    @Override
    public void onTitleBarRightClick() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the superclass handles back, so the right-slide exit animation is applied.
        finishLayout();
    }
}
