/*
 * Doctor search screen that loads a paged list from DoctorPresenter by name into a ZRecyclerView.
 * A load starts with an empty name when the screen is created, again on each non-empty text
 * change, on the keyboard search action and on pull-to-refresh; each of these resets to page 1,
 * while load-more moves to the next page. The presenter answers through the DoctorView callbacks:
 * showDoctors replaces the list and appendDoctors extends it. Tapping a row copies the doctor into
 * a FamousDoc and opens that doctor's home page.
 */
package com.obdavia.hospital.doctor.ui.find;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Doctor;
import com.obdavia.hospital.core.entry.FamousDoc;
import com.obdavia.hospital.core.presenter.department.DoctorPresenter;
import com.obdavia.hospital.core.view.department.DoctorView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.DoctorAdapter2;
import com.obdavia.hospital.doctor.ui.index.DoctorHomePageActivity;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchDocActivity extends BaseActivity implements DoctorView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * One-based. Every fresh search sets it back to 1, and load-more raises it before requesting,
     * so two load-mores after the first page request pages 2 and 3.
     */
    private int pageIndex = 1;
    private DoctorAdapter2 doctorAdapter;
    /**
     * The adapter holds this same list object, so the list is changed in place and never
     * reassigned; otherwise the adapter would keep showing the old list.
     */
    private List<Doctor> doctors;
    private DoctorPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_doc);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        doctors = new ArrayList<>();
        presenter = new DoctorPresenter(this);
        doctorAdapter = new DoctorAdapter2(doctors, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(doctorAdapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh sends the current text even when it is empty, unlike the search action
                // and the text watcher.
                pageIndex = 1;
                String name = etInfo.getText().toString();
                presenter.loadDoctors(name, pageIndex);
            }
        });
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The adapter position indexes straight into doctors because the adapter was built
                // over the same list.
                Doctor doctor = doctors.get(vh.getAdapterPosition());
                FamousDoc famousDoc = new FamousDoc();
                famousDoc.doctorId = doctor.doctorId;
                famousDoc.thumbnailIcon = doctor.thumbnailIcon;
                famousDoc.departmentsName = doctor.departmentsName;
                famousDoc.hospitalName = doctor.hospitalName;
                // The source field is positionaltitlesName, but the target field is named
                // positionalName.
                famousDoc.positionalName = doctor.positionaltitlesName;
                famousDoc.trueName = doctor.trueName;
                famousDoc.skilled = doctor.skilled;
                famousDoc.imUserId = doctor.imUserId;
                Bundle bundle = new Bundle();
                bundle.putSerializable(DoctorHomePageActivity.EXTRA_DOCTOR, famousDoc);
                go(DoctorHomePageActivity.class, bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView rv, SwipeRefreshLayout swipeRefresh) {
                super.pullToRefresh(rv, swipeRefresh);
                pageIndex = 1;
                String name = etInfo.getText().toString();
                presenter.loadDoctors(name, pageIndex);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                String name = etInfo.getText().toString();
                // The page number is raised before the request, so the request asks for the page
                // after the last one loaded.
                pageIndex++;
                presenter.loadDoctors(name, pageIndex);
            }
        });
        etInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed even when the text is empty, in which case nothing
                // loads.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String name = etInfo.getText().toString();
                    if (!TextUtils.isEmpty(name)) {
                        pageIndex = 1;
                        presenter.loadDoctors(name, pageIndex);
                    }
                    return true;
                }
                return false;
            }
        });
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends a request, so typing "ab" asks first for "a" and then for "ab".
                // Clearing the text sends nothing, and the last results stay on screen.
                if (!TextUtils.isEmpty(s.toString())) {
                    pageIndex = 1;
                    presenter.loadDoctors(s.toString(), pageIndex);
                }
            }
        });
        // The first load uses an empty name and page 1.
        presenter.loadDoctors("", pageIndex);
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showDoctors(List<Doctor> doctors) {
        // The contents are replaced in place and followed by a full refresh of the adapter.
        this.doctors.clear();
        this.doctors.addAll(doctors);
        doctorAdapter.notifyDataSetChanged();
    }

    @Override
    public void appendDoctors(List<Doctor> doctors) {
        // An empty page still goes through the insert below, with a count of 0.
        if (doctors.size() == 0) {
            toast("暂无更多数据");
        }
        int pos = this.doctors.size();
        int cnt = doctors.size();
        this.doctors.addAll(doctors);
        // With 10 rows shown and 5 appended, pos is 10 and cnt is 5, so rows 10 to 14 are reported
        // as inserted.
        doctorAdapter.notifyItemRangeInserted(pos, cnt);
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showMessage(String msg) {
        swipeRefresh.setRefreshing(true);
    }
}
