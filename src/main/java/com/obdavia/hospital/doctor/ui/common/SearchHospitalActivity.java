/*
 * Lets the user search hospitals by name and pick one. Search text reaches HospitalSearchPresenter
 * from three places: tapping the search icon, an editor action on the field, and every change to
 * the text. Results return through showHospitals, which refills the list the adapter already
 * shows. Tapping a row passes the chosen Hospital on to EditBasicInfoActivity, and the presenter
 * is released in onDestroy.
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

public class SearchHospitalActivity extends BaseActivity implements HospitalListView {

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

    private HospitalSearchAdapter adapter;
    /**
     * Shared with the adapter, so it must be changed in place rather than reassigned.
     */
    private List<Hospital> hospitals;
    private HospitalSearchPresenter presenter;
    private LoginInfo loginInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hospital);
        ButterKnife.bind(this);
        // Created before initView so every listener installed there finds a presenter.
        presenter = new HospitalSearchPresenter(this);
        titleBar.setOnTitleBarListener(this);
        initView();
    }

    private void initView() {
        loginInfo=mCacheUtils.get(LoginInfo.class);
        hospitals = new ArrayList<>();
        adapter = new HospitalSearchAdapter(hospitals, mContext);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);

        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                // The adapter position indexes hospitals directly because the adapter renders that
                // same list.
                Hospital hospital = hospitals.get(viewHolder.getAdapterPosition());
                Bundle bundle=new Bundle();
                // putSerializable requires Hospital to implement Serializable.
                bundle.putSerializable("BUNDLE_HOSPITAL",hospital);
                go(EditBasicInfoActivity.class,bundle);
            }
        });


        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two triggers, a click searches even when the field is empty.
                String key = etSearch.getText().toString();
                presenter.searchHospitals(key);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String key = etSearch.getText().toString();
                if (!TextUtils.isEmpty(key)) {
                    presenter.searchHospitals(key);
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // for that key still runs.
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, so typing three characters sends three searches; clearing
                // the field sends none and leaves the last results on screen.
                if (!TextUtils.isEmpty(s.toString())) {
                    presenter.searchHospitals(s.toString());
                }
            }
        });
    }

    @Override
    public void showError(String error) {
        // Presenter errors are shown as a toast; the list keeps its current contents.
        toast(error);
    }

    @Override
    public void showHospitals(List<Hospital> hospitalList) {
        // Clearing and refilling keeps the adapter's list reference valid; an empty result empties
        // the list.
        this.hospitals.clear();
        this.hospitals.addAll(hospitalList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
