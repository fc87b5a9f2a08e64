/*
 * Shows a paged, pull-to-refresh list of hospital articles and opens WebActivity for a tapped
 * item. initView reads the list type and category from the fragment arguments and picks one of two
 * endpoints by comparing the type with InfoActivity.TYPE_INFO. It then starts the first load
 * through HospitalInfoPresenter. The view getters expose the page, category id and hospital id to
 * the presenter. Results arrive through showHospitals, which replaces the list, or
 * appendHospitals, which extends it. Both write into the single list that the adapter also holds.
 * A failed load-more rolls the page counter back.
 */
package com.obdavia.hospital.doctor.ui.hospital_info;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.HospitalCategory;
import com.obdavia.hospital.core.entry.HospitalInfo;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.hospital.HospitalInfoPresenter;
import com.obdavia.hospital.core.view.hospital.HospitalInfoView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.hospital.HospitalInfoAdapter;
import com.obdavia.hospital.doctor.ui.dynamic.InfoActivity;
import com.obdavia.hospital.doctor.ui.web.WebActivity;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HospitalInfoFragment extends BaseFragment implements HospitalInfoView {

    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private HospitalInfoAdapter adapter;
    /**
     * This is the same list instance handed to the adapter, so it is changed in place and then
     * notified. Assigning a new list here would leave the adapter showing the old one.
     */
    private List<HospitalInfo> hospitalInfos;
    private HospitalCategory category;
    private HospitalInfoPresenter presenter;
    private LoginInfo loginInfo;
    /**
     * One-based page counter. Refresh and pull-to-refresh reset it to 1, loadMore raises it before
     * requesting, and showError lowers it again.
     */
    private int page = 1;
    /**
     * Value of InfoActivity.EXTRA_FROM from the arguments. TYPE_INFO selects "doctorUser/article"
     * and any other value selects "doctorUser/listArticle/v1".
     */
    private int type;
    Unbinder binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_category_item_layout, container, false);
        // The bind must happen here, before onViewCreated calls initView, because initView uses rv
        // and swipeRefresh.
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        presenter = new HospitalInfoPresenter(this);
        // The cached login supplies doctorId for every load and the hospital id returned by
        // getKeyword.
        loginInfo = cacheUtils.getObject(LoginInfo.class);
        // The fragment must be created with arguments that hold EXTRA_FROM and a serialized
        // HospitalCategory under "BUNDLE_CATEGORY". getArguments would otherwise be null, and
        // getCityCode dereferences category.
        Bundle bundle = getArguments();
        type = bundle.getInt(InfoActivity.EXTRA_FROM);
        category = (HospitalCategory) bundle.getSerializable("BUNDLE_CATEGORY");
        hospitalInfos = new ArrayList<>();
        adapter = new HospitalInfoAdapter(hospitalInfos,activity);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page is reset to 1 before the request, so getPageNo reports the first page
                // to the presenter.
                page = 1;
                if (type == InfoActivity.TYPE_INFO) {
                    presenter.loadHospitals("doctorUser/article", loginInfo.doctorId);
                }else{
                    presenter.loadHospitals("doctorUser/listArticle/v1", loginInfo.doctorId);
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        View view1 = view.findViewById(R.id.empty_view);
        rv.setEmptyView(view1);
         rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                // The adapter wraps hospitalInfos, so the holder's adapter position indexes this
                // list directly.
                HospitalInfo hospitalInfo = hospitalInfos.get(viewHolder.getAdapterPosition());
                // The tapped article's title, link, image and description go to WebActivity under
                // the BUNDLE_* keys.
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_TITLE", hospitalInfo.title);
                bundle.putString("BUNDLE_URL", hospitalInfo.link);
                bundle.putString("BUNDLE_IMG", hospitalInfo.image);
                bundle.putString("BUNDLE_DES", hospitalInfo.description);
                goTo(WebActivity.class, bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView rv, SwipeRefreshLayout swipeRefreshLayout) {
                super.pullToRefresh(rv, swipeRefreshLayout);
                page = 1;
                if (type == InfoActivity.TYPE_INFO) {
                    presenter.loadHospitals("doctorUser/article", loginInfo.doctorId);
                }else{
                    presenter.loadHospitals("doctorUser/listArticle/v1", loginInfo.doctorId);
                }
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // The increment happens before the request. For example, after page 1 is shown,
                // loadMore makes getPageNo return 2 for the next call.
                page++;
                if (type == InfoActivity.TYPE_INFO) {
                    presenter.loadHospitals("doctorUser/article", loginInfo.doctorId);
                }else{
                    presenter.loadHospitals("doctorUser/listArticle/v1", loginInfo.doctorId);
                }
            }
        });

        // Initial load, with page still at its starting value of 1.
        if(type == InfoActivity.TYPE_INFO) {
            presenter.loadHospitals("doctorUser/article", loginInfo.doctorId);
        } else {
            presenter.loadHospitals("doctorUser/listArticle/v1", loginInfo.doctorId);
        }
    }

    @Override
    public String getCityCode() {
        // Returns the id of the category passed in the arguments.
        return category.getCategoryId();
    }

    @Override
    public int getPageNo() {
        return page;
    }

    @Override
    public void showHospitals(List<HospitalInfo> models) {
        // Used for a first page or a refresh: the old rows are dropped and the whole adapter is
        // redrawn.
        hospitalInfos.clear();
        hospitalInfos.addAll(models);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendHospitals(List<HospitalInfo> models) {
        // An empty page only shows a toast. The range insert below then reports zero new items.
        if (models.size() == 0) {
            showToast("暂无更多数据");
        }
        // With 10 rows already shown and 10 arriving, the insert is announced at position 10 with
        // a count of 10.
        int positionStart = hospitalInfos.size();
        hospitalInfos.addAll(models);
        adapter.notifyItemRangeInserted(positionStart, models.size());
    }

    @Override
    public void showError(String reason) {
        showToast(reason);
        // A failed load-more leaves the page where it was before the request.
        if (page > 1) {
            // Page 1 is never lowered, so a failed first load or refresh still asks for page 1. A
            // failed request for page 3 puts the counter back to 2.
            page--;
        }
    }

    @Override
    public void reload() {
        // Stops the swipe spinner once a load finishes.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public String getKeyword() {
        // Returns the logged-in user's hospital id.
        return loginInfo.getHospitalId();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView creates a new presenter when the view is created again.
        if (presenter != null) {
            presenter.onDestroy();
            // Nulling the field also makes the presenter check in onDestroy skip a second
            // onDestroy call on the same presenter.
            presenter = null;
        }
        if (binding != null) {
            // Unbinding nulls rv and swipeRefresh. Clearing the field afterwards matters because a
            // second unbind on the same Unbinder throws IllegalStateException.
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
         // The presenter is still set here only if onDestroyView did not already release it.
         if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
