/*
 * Shows the server-side login address and account list for the logged-in doctor. onCreate reads
 * the cached LoginInfo, sets up the account list and asks ServerLoginPresenter to load data for
 * that doctor's id. The presenter answers through showServerLoginInfo and drives the progress
 * indicator through showMessage and showLoading.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.ServerAccount;
import com.obdavia.hospital.core.entry.ServerLoginInfo;
import com.obdavia.hospital.core.presenter.common.ServerLoginPresenter;
import com.obdavia.hospital.core.view.common.ServerLoginView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.advice.AccountAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ServerLoginInfoActivity extends BaseActivity implements ServerLoginView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv)
    ZRecyclerView rv;

    private AccountAdapter adapter;
    /**
     * Given to the adapter, so it is filled in place.
     */
    private List<ServerAccount> accounts;
    private ServerLoginPresenter presenter;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_login_info);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);

        accounts = new ArrayList<>();
        presenter = new ServerLoginPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AccountAdapter(accounts, mContext);
        rv.setAdapter(adapter);
        // Relies on a LoginInfo being in the cache; a null result makes this line throw.
        presenter.loadServerLoginInfo(loginInfo.doctorId);
    }


    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showServerLoginInfo(ServerLoginInfo serverLoginInfo) {
        // A null or empty URL clears the address text.
        tvAddress.setText(TextUtils.isEmpty(serverLoginInfo.managerUrl) ? "" : serverLoginInfo.managerUrl);

        // Accounts are appended, not replaced, so a second callback adds to the list; a null or
        // empty list leaves it unchanged.
        if (serverLoginInfo.listMagrAccount != null && serverLoginInfo.listMagrAccount.size() > 0) {
            accounts.addAll(serverLoginInfo.listMagrAccount);
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void showMessage(String message) {
        // Messages are shown in the progress indicator, and showLoading hides it.
        showProg(message);
    }

    @Override
    public void showLoading() {
        hideProg();
    }
}
