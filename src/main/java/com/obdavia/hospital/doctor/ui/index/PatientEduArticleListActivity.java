/*
 * Shows one type of patient-education article as a paged list, picked by an int extra: 1 for own,
 * 2 for collected, anything else for shared. Each request passes currentPage, the cached doctorId
 * and the type to the presenter. A first page arrives in showEduArticles and replaces the list;
 * later pages arrive in showMoreEduArticles and are appended. currentPage moves forward before a
 * load-more request and back one step in showError, and pull-to-refresh resets it to 1. Tapping an
 * item opens the detail screen with the same type.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.EduArticle;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.index.EduArticleListPresenter;
import com.obdavia.hospital.core.view.index.EduArticleListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.EduArticleAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者教育列表页
 */

public class PatientEduArticleListActivity extends BaseActivity implements EduArticleListView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private LoginInfo loginInfo;
    private EduArticleListPresenter presenter;

    private List<EduArticle> articles;
    private EduArticleAdapter adapter;
    private int articleType;
    /**
     * Pages are counted from 1; only requests for page 1 go to the replacing callback.
     */
    private int currentPage = 1;
    /**
     * This key also appears in the fragment and in the extras sent to ArticleDetailActivity, so
     * every caller stores the type under the same name.
     */
    public static String articleTypeKey = "BUNDLE_ARTICLE_TYPE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_edu_article_list);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        presenter = new EduArticleListPresenter(this);
        // The intent must carry extras, or getExtras returns null; a missing key gives 0, which
        // takes the shared-list title.
        articleType = getIntent().getExtras().getInt(articleTypeKey);
        if (articleType == 1) {
            titleBar.setTitle("我的患教资料");
        } else if (articleType == 2) {
            titleBar.setTitle("收藏的患教资料");
        } else {
            titleBar.setTitle("分享的患教资料");
        }

        this.articles = new ArrayList<>();
        adapter = new EduArticleAdapter(articles, mContext);

        swipeRefresh.setColorSchemeResources(R.color.colorAccent);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again from page 1, so the reply replaces the list rather
                // than adding to it.
                currentPage = 1;
                presenter.loadArticles(currentPage, loginInfo.doctorId, articleType);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);

        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                Bundle bundle = new Bundle();
                // The position indexes articles directly because the adapter was built over this
                // same list.
                EduArticle article = articles.get(vh.getAdapterPosition());
                bundle.putSerializable(ArticleDetailActivity.EXTRA_ARTICLE, article);
                bundle.putInt(PatientEduArticleListActivity.articleTypeKey,articleType);
                go(ArticleDetailActivity.class, bundle);

            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
                super.pullToRefresh(recyclerView, swipeRefreshLayout);
                currentPage = 1;
                presenter.loadArticles(currentPage, loginInfo.doctorId, articleType);

            }

            @Override
            public void loadMore() {
                super.loadMore();
                // The page moves forward before the request; for example, a failed request for
                // page 3 returns currentPage to 2 in showError, so the next loadMore asks for page
                // 3 again.
                currentPage++;
                presenter.loadArticles(currentPage, loginInfo.doctorId, articleType);

            }
        });
        presenter.loadArticles(currentPage, loginInfo.doctorId, articleType);
    }

    @Override
    public void showError(String msg) {
        // Only load-more pages are rolled back, since page 1 cannot be rolled back any further.
        if (currentPage != 1) {
            currentPage--;
        }
        toast(msg);
    }

    @Override
    public void showEduArticles(List<EduArticle> articles) {
        // An empty first page clears the previous items from the screen.
        this.articles.clear();
        this.articles.addAll(articles);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreEduArticles(List<EduArticle> articles) {
        // An empty follow-up page leaves the list unchanged and only shows a toast that no more
        // data exists.
        if (articles.size() > 0) {
            this.articles.addAll(articles);
            adapter.notifyDataSetChanged();
        } else {
            toast("暂无更多数据");
        }
    }

    @Override
    public void showEduArticleError(String msg) {
            swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showLoadingState() {
        swipeRefresh.setRefreshing(false);
    }
}
