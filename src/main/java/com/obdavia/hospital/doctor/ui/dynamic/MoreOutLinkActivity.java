/*
 * Shows a paged, pull-to-refresh list of external links fetched from the url in the launch extras,
 * with the screen title taken from the same extras. loadData requests the current page of ten
 * items. Its observer rewrites each link's URL with the query parameters the link asks for, marks
 * links containing "mangov", and then either replaces the list on page 1 or appends to it. The
 * page and hasMore fields carry paging state between refresh, load-more and error handling.
 * Tapping a link may first report it to the server, then opens it in MangoWebActivity or
 * WebActivity.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.OutLinkBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.update.ApkUpdateHelper;
import com.obdavia.hospital.doctor.ui.web.MangoWebActivity;
import com.obdavia.hospital.doctor.ui.web.WebActivity;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreOutLinkActivity extends BaseActivity {
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;

    private List<OutLinkBean> outLinks = new ArrayList<>();
    private OutLinkAdapter adapter;
    private HospitalRepository apiService;
    private String url;
    private String title;

    private int page = 1;
    private boolean hasMore = true;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_out_link);
        ButterKnife.bind(this);

        apiService = new HospitalRepository();
        // loginInfo comes from the cache and supplies the doctor id used for tracking and for
        // query parameters.
        loginInfo = mCacheUtils.getObject(LoginInfo.class);

        Bundle intent = getIntent().getExtras();
        // These keys match the ones OutLinkModuleView puts in the bundle for its header click.
        url = intent.getString("url");
        title = intent.getString("title");

        titleBar.setOnTitleBarListener(this);
        titleBar.setTitle(title);

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging at page 1, so the next result replaces the list
                // instead of being appended.
                page = 1;
                hasMore = true;
                loadData();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new OutLinkAdapter(outLinks, mContext);
        rv.setAdapter(adapter);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                OutLinkBean bean = outLinks.get(vh.getAdapterPosition());
                Map<String, Object> map = new HashMap<>();
                String link_id = bean.link_id;
                // Only links with an id are reported. The report's result and errors are ignored,
                // so opening the link never waits on it.
                if (!TextUtils.isEmpty(link_id)) {
                    map.put("outId", link_id);
                    map.put("doctorId", loginInfo.doctorId);
                    map.put("type", 2);
                    map.put("model", Build.MODEL);
                    map.put("version", ApkUpdateHelper.getVersionName(mContext));
                    map.put("systemVersion", Build.VERSION.RELEASE);
                    apiService.getTraggerDetail(map).subscribe(new RxObserver() {
                        @Override
                        public void subscribe(Disposable d) {

                        }

                        @Override
                        public void next(Object o) {

                        }

                        @Override
                        public void error(String errMsg) {

                        }
                    });
                }
                if (bean.isMongo) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_TITLE", "芒果V基金");
                    bundle.putString("BUNDLE_URL", bean.link_url);
                    MoreOutLinkActivity.this.go(MangoWebActivity.class, bundle);
                } else {
                    boolean isHideShare = false;
                    String is_share = bean.is_share;
                    // Only an is_share of exactly "0" hides sharing; null or any other value keeps
                    // it.
                    if ("0".equals(is_share)) {
                        isHideShare = true;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_TITLE", bean.link_name);
                    bundle.putString("BUNDLE_URL", bean.link_url);
                    bundle.putBoolean("IS_HIDE_SHARE", isHideShare);
                    MoreOutLinkActivity.this.go(WebActivity.class, bundle);
                }
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
                super.pullToRefresh(recyclerView, refreshLayout);
                page = 1;
                hasMore = true;
                loadData();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // Example: if page 3 returned 4 items, hasMore is false, and the next load-more
                // shows a fixed message instead of requesting page 4.
                if (hasMore) {
                    page++;
                    loadData();
                } else {
                    toast("暂无更多数据");
                }
            }
        });
        loadData();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The page size of 10 is also the threshold bindOutLinks uses to decide hasMore.
        map.put("pSize", 10);
        apiService.getOutLinksByType(url, map).subscribe(new RxObserver<List<OutLinkBean>>() {

            @Override
            public void next(List<OutLinkBean> outLinks) {
                bindOutLinks(outLinks);
            }

            @Override
            public void subscribe(Disposable d) {
                // The disposable joins the activity's composite with its other subscriptions, and
                // the spinner shows while the request runs.
                mCompositeDisposable.add(d);
                srl.setRefreshing(true);
            }

            public void bindOutLinks(List<OutLinkBean> outLinks) {
                srl.setRefreshing(false);
                for (OutLinkBean bean : outLinks) {
                    String dataQueryParam = bean.dataQueryParam;
                    StringBuffer param = new StringBuffer();
                    param.append(bean.link_url);
                    // append the query parameters the link asks for, then drop the trailing separator
                    if (!TextUtils.isEmpty(dataQueryParam)) {
                        param.append("?");
                        // Each check is a substring test, so a dataQueryParam containing "userId"
                        // also contains "id" and gets both parameters. Example with doctorId 42
                        // and "app,userId": the buffer becomes
                        // link_url?app=doctor&userId=42&id=42&, and the final & is then cut.
                        if (dataQueryParam.contains("app")) {
                            param.append("app=doctor&");
                        }
                        if (dataQueryParam.contains("version")) {
                            param.append("version=1&");
                        }
                        if (loginInfo != null && dataQueryParam.contains("userId")) {
                            param.append("userId=" + loginInfo.doctorId + "&");
                        }
                        if (loginInfo != null && dataQueryParam.contains("id")) {
                            param.append("id=" + loginInfo.doctorId + "&");
                        }

                        // If no parameter matched, the buffer ends in "?", and cutting that one
                        // character leaves link_url unchanged.
                        bean.link_url = param.substring(0, param.length() - 1);
                    }

                    // The check runs on the rewritten URL, so any added parameters are part of the
                    // text searched.
                    if (bean.link_url.contains("mangov")) {
                        bean.isMongo = true;
                    }
                }

                // A short page means there is nothing further, which stops load-more requests
                // until a refresh resets hasMore.
                if (outLinks.size() < 10) {
                    hasMore = false;
                }

                // Page 1 replaces the list so a refresh drops stale rows; later pages append.
                if (page == 1) {
                    MoreOutLinkActivity.this.outLinks.clear();
                }
                MoreOutLinkActivity.this.outLinks.addAll(outLinks);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String errMsg) {
                srl.setRefreshing(false);
                // Stepping back undoes the increment made in loadMore, so the next load-more
                // retries the page that failed.
                if (page > 1) {
                    page--;
                }
                toast(errMsg);
            }
        });
    }
}
