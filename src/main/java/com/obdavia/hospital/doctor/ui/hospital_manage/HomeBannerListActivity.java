/*
 * Lists the hospital's home-page slideshow entries and reloads them on resume or when the user
 * pulls to refresh. Tapping an entry opens its detail screen. The title bar's right button opens a
 * web page for the hospital. Deletion goes through the presenter with the entry's id and row
 * position, and onSlideDeleted then removes that row from the local list. The list the adapter
 * shows is the single slideShows instance, refilled in place by showSlides, so positions from the
 * list widget index straight into it.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.SlideShow;
import com.obdavia.hospital.core.presenter.hospital_manage.SlideShowPresenter;
import com.obdavia.hospital.core.view.hospital_manage.SlideShowListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.manage.SlideShowAdapter;
import com.obdavia.hospital.doctor.ui.web.WebActivity;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerListActivity extends BaseActivity implements SlideShowListView {
  @BindView(R.id.title_bar) Titlebar titleBar;
  @BindView(R.id.rv) ZRecyclerView rv;
  @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
  private SlideShowAdapter adapter;
  private SlideShowPresenter presenter;
  /**
   * This list is shared with the adapter and only changed in place, keeping adapter positions and
   * list indexes in step.
   */
  private List<SlideShow> slideShows;
  private LoginInfo loginInfo;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home_banner_list);
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    presenter = new SlideShowPresenter(this);
    // Every load and the web page URL read the hospital id from this object, so it has to be
    // non-null before onResume.
    loginInfo = mCacheUtils.getObject(LoginInfo.class);
        titleBar.setOnTitleBarListener(this);
    slideShows = new ArrayList<>();
    adapter = new SlideShowAdapter(slideShows, mContext);
    swipeRefresh.setColorSchemeResources(R.color.colorAccent);
    swipeRefresh.setOnRefreshListener(() -> presenter.loadSlideShows(loginInfo.getHospitalId
        ()));

    rv.setLayoutManager(new LinearLayoutManager(mContext));
    rv.setAdapter(adapter);
    View emptyView = findViewById(R.id.empty_view);
    rv.setEmptyView(emptyView);
    rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
      @Override public void onItemClick(RecyclerView.ViewHolder viewHolder) {
        super.onItemClick(viewHolder);
        // The adapter position indexes slideShows directly because the adapter is backed by the
        // same list.
        SlideShow slideShow = slideShows.get(viewHolder.getAdapterPosition());
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_SLIDE_SHOW", slideShow);
        go(SlideShowDetailActivity.class, bundle);
      }

      @Override public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout
          swipeRefresh) {
        super.pullToRefresh(recyclerView, swipeRefresh);
        // The pull gesture reloads the same way as the swipe listener and onResume do.
        presenter.loadSlideShows(loginInfo.getHospitalId
            ());
      }

      @Override public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
        super.onItemLongClick(viewHolder);
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setTitleText("提示");
        confirmDialog.setInfoText("是否删除该轮播图?");
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
          @Override public void onSure() {
            // The position is read when the user confirms and not at the long press, and it is
            // passed on so onSlideDeleted can remove the same row.
            int adapterPosition = viewHolder.getAdapterPosition();
            SlideShow slideShow = slideShows.get(adapterPosition);
            presenter.deleteSlideShows(slideShow.slideid, adapterPosition);
          }

          @Override public void onCancle() {
          }
        });
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    // Reloading on every resume picks up changes made on the detail or web screens after
    // returning.
    presenter.loadSlideShows(loginInfo.getHospitalId());
  }

  @Override public void onTitleBarRightClick() {
    super.onTitleBarRightClick();
    // The query carries the hospital id and a fixed flag of 1; for hospital id 12 it ends with
    // hospitalId=12&showflag=1.
    String
        url =
        "http://portal.hospital.example/a/slideshow/slideshowProfile/mobileForm?hospitalId=" + loginInfo
            .getHospitalId
            () + "&showflag=1";
    Bundle bundle = new Bundle();
    bundle.putString("BUNDLE_TITLE", "首页轮播图");
    bundle.putString("BUNDLE_URL", url);
    // The web screen is told to hide its share option for this page.
    bundle.putBoolean("IS_HIDE_SHARE", true);
    go(WebActivity.class, bundle);
  }

  @Override public void showError(String error) {
    toast(error);
  }

  @Override public void showSlides(List<SlideShow> slideShows) {
    // Refilling in place keeps the adapter's reference to this list valid.
    this.slideShows.clear();
    this.slideShows.addAll(slideShows);
    adapter.notifyDataSetChanged();
  }

  @Override public void showLoadingState() {
    swipeRefresh.setRefreshing(false);
  }

  @Override public void showSlideError(String error) {
    swipeRefresh.setRefreshing(true);
  }

  @Override public void onSlideDeleted(int position) {
    toast("删除成功");
    // The position is the one given to deleteSlideShows, so it indexes the list as it stood when
    // the deletion was confirmed; notifyDataSetChanged then redraws every row.
    slideShows.remove(position);
    adapter.notifyDataSetChanged();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The check covers an activity destroyed before initView assigned the presenter.
    if (presenter!=null){
      presenter.onDestroy();
    }
  }
}
