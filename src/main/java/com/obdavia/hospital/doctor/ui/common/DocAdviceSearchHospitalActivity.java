/*
 * Lets the user search hospitals by keyword and pick one. Searches start from the search icon,
 * from the keyboard's action key or from any edit of the text. The presenter answers with
 * showHospitals, which replaces the shared list, or with showError, which shows a toast. Tapping a
 * row posts that Hospital on the default EventBus and closes the screen, so the result reaches the
 * caller as an event rather than as an activity result. onDestroy passes destruction on to the
 * presenter.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Hospital;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.common.HospitalSearchPresenter;
import com.obdavia.hospital.core.view.common.HospitalListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.advice.HospitalSearchAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DocAdviceSearchHospitalActivity extends BaseActivity implements HospitalListView{
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_wrapper)
    LinearLayout llWrapper;


    private HospitalSearchPresenter presenter;
    /**
     * Backing list for the adapter; the click handler indexes it by adapter position.
     */
    private List<Hospital> hospitals;
    private HospitalSearchAdapter adapter;
    private LoginInfo loginInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hospital);
        ButterKnife.bind(this);
        presenter = new HospitalSearchPresenter(this);
        titleBar.setOnTitleBarListener(this);
        initData();
    }

    private void initData() {
        loginInfo = mCacheUtils.get(LoginInfo.class);
        hospitals = new ArrayList<>();
        adapter = new HospitalSearchAdapter(hospitals, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        rv.setZTouchListener(new ZRecyclerView.SimpleZTouchListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The adapter position is used directly as a list index, so it is valid only while
                // hospitals matches the rows shown.
                Hospital hospital = hospitals.get(holder.getAdapterPosition());
                // Posted to every subscriber of Hospital on the default bus; the screen closes
                // right after.
                EventBus.getDefault().post(hospital);
                finishLayout();
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two paths, this one does not check for empty text, so an empty
                // keyword is sent as well.
                String keyWord = etSearch.getText().toString();
                presenter.searchHospitals(keyWord);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                String keyWord = etSearch.getText().toString();
                if(!TextUtils.isEmpty(keyWord)){
                    presenter.searchHospitals(keyWord);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit starts a search; typing "abc" sends three, and clearing the field
                // sends none, so the last results stay visible.
                String keyWord = editable.toString();
                if(!TextUtils.isEmpty(keyWord)){
                    presenter.searchHospitals(keyWord);
                }
            }
        });
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showHospitals(List<Hospital> hospitalList) {
        // Replaces the list instead of appending to it, so only the most recent result set is
        // shown.
        hospitals.clear();
        hospitals.addAll(hospitalList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so the presenter is only released if onCreate got far enough to create it.
        if(presenter != null){
            presenter.onDestroy();
        }
    }
}
