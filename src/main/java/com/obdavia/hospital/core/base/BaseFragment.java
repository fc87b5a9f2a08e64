/*
 * Fragment counterpart of the base activity. It wraps the loading dialog, toasts and activity
 * starts, using the inherited activity field as context and applying slide animations on that host
 * activity. Title bar clicks do nothing here, leaving each subclass to react in its own way.
 */
package com.obdavia.hospital.core.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.obdavia.hospital.uicore.R;
import com.obdavia.hospital.uicore.widget.LoadingDialog2;
import com.obdavia.hospital.uicore.widget.Titlebar;

/**
 * fragment 基类
 */

public class BaseFragment extends com.melvarex.base.BaseFragment implements Titlebar.OnTitleBarListener {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void showProgress2(String msg) {
        // Relies on the inherited activity field being set. LoadingDialog2.dismiss() takes no
        // reference, so hideProgress2() closes the dialog wherever it was shown.
        LoadingDialog2.show(activity, msg, true);
    }

    public void hideProgress2() {
        LoadingDialog2.dismiss();
    }


    public void showToast(String txt) {
        // Null and empty strings are skipped before the toast is built.
        if (txt != null && !txt.equals("")) {
            Toast.makeText(activity, "" + txt, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int resId) {
        showToast(activity.getString(resId));
    }

    /**
     * 跳转
     *
     * @param cls 跳往的activity
     */
    public void goTo(Class<? extends AppCompatActivity> cls) {
        startActivity(new Intent(activity, cls));
        // The transition is set on the host activity because a Fragment has no
        // overridePendingTransition of its own.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 跳转
     *
     * @param cls    跳往的activity
     * @param bundle 跳转传的数据
     */
    public void goTo(Class<? extends AppCompatActivity> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 跳转为获取回传的数据
     *
     * @param cls         跳往的activity
     * @param requestCode 请求code
     * @param bundle      传入的数据
     */
    public void goToForResult(Class<? extends AppCompatActivity> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        // The bundle is optional here; null adds no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started from the fragment itself, so the result comes back to this fragment's
        // onActivityResult.
        startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTitleBarLeftClick() {

    }

    @Override
    public void onTitleBarRightClick() {

    }
}
