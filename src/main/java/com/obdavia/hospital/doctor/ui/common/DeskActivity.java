/*
 * Shows the doctor's desk as a four-column grid of function menus fetched for the logged-in
 * doctor, and lets the user open, reorder or delete them. loadDesk fills the shared menus list and
 * groupId. It runs on every resume and on both pull-to-refresh paths, while the drag listener,
 * click listener and removeMenu read and change that same list. Deleting a menu and opening
 * MoreDeskActivity both need groupId, which is set only after a load returns a non-empty desk
 * list. Each network call adds its Disposable to mCompositeDisposable.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.DeskBean;
import com.obdavia.hospital.core.entry.FunctionBean;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.advice.DeskAdapter;
import com.obdavia.hospital.doctor.adapter.advice.ItemTouchCallback;
import com.obdavia.hospital.doctor.utils.MenuRouter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeskActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    /**
     * Gets the menus list in onCreate; each change made to menus in this class is followed by a
     * notify call on this adapter.
     */
    private DeskAdapter adapter;
    private HospitalRepository deskRepository;
    /**
     * Shared menu list: loadDesk replaces its contents, drags reorder it and removeMenu shrinks
     * it. Positions passed back by the adapter index into it.
     */
    private List<FunctionBean> menus = new ArrayList<>();
    private LoginInfo loginInfo;
    /**
     * Stays empty until loadDesk gets a non-empty desk list. While it is empty, deletes are
     * skipped and the title-bar action reloads instead of navigating.
     */
    private String groupId = "";
    private MenuRouter menuNavigator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desk);
        ButterKnife.bind(this);

        // Routes title-bar clicks to this activity, including onTitleBarRightClick below.
        titleBar.setOnTitleBarListener(this);

        deskRepository = new HospitalRepository();

        // An optional "title" extra sets the title bar text; with no extras the title is left as
        // the layout has it.
        Bundle bundle2 = getIntent().getExtras();
        if (bundle2 != null) {
            String title = bundle2.getString("title");
            titleBar.setTitle(title);
        }
        // loadDesk reads loginInfo.doctorId, so a cached LoginInfo must exist before the first
        // onResume.
        loginInfo = mCacheUtils.getModel(LoginInfo.class);

        menuNavigator = new MenuRouter(mCacheUtils, mContext);

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDesk();
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        rv.setLayoutManager(layoutManager);
        adapter = new DeskAdapter(this, false, true, menus, deskRepository, mRxHelper, mCacheUtils);
        adapter.setOnDragListener(new DeskAdapter.DragListener() {
            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                // The moved menu is sent together with the ids of its new neighbours
                String menuId = menus.get(fromPosition).groupMenuId;
                String afterMenuId;
                String beforeMenuId;
                // Moving down, e.g. [A,B,C,D,E] from 1 to 3: ids are read before the list changes,
                // so beforeMenuId is D (index 3) and afterMenuId is E (index 4). If toPosition is
                // the last index, afterMenuId is empty.
                if (fromPosition < toPosition) {
                    beforeMenuId = menus.get(toPosition).groupMenuId;
                    int nextPosition = toPosition + 1;
                    if (nextPosition > menus.size() - 1) {
                        afterMenuId = "";
                    } else {
                        afterMenuId = menus.get(nextPosition).groupMenuId;
                    }
                } else {
                    // Moving up, e.g. from 3 to 1: beforeMenuId is A (index 0) and afterMenuId is
                    // B (index 1). Moving to index 0 gives an empty beforeMenuId.
                    int beforePosition = toPosition - 1;
                    if (beforePosition < 0) {
                        beforeMenuId = "";
                    } else {
                        beforeMenuId = menus.get(beforePosition).groupMenuId;
                    }
                    afterMenuId = menus.get(toPosition).groupMenuId;
                }

                adapter.notifyItemMoved(fromPosition, toPosition);
                // Collections.swap exchanges only the two entries at these positions. The
                // neighbour ids above were read before this line changes the list.
                Collections.swap(menus, fromPosition, toPosition);

                // Saves the new position under the current groupId and shows the spinner while the
                // request runs. On error the spinner stops and the server's hint is toasted, and
                // the local order set above is left as it is.
                deskRepository.saveSignRecord(groupId, menuId, beforeMenuId, afterMenuId).subscribe(new RxObserver<Void>() {
                    @Override
                    public void next(Void result) {

                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        srl.setRefreshing(true);
                    }

                    @Override
                    public void error(String hintMsg) {
                        srl.setRefreshing(false);
                        toast(hintMsg);

                    }


                    @Override
                    public void complete() {
                        super.complete();
                        srl.setRefreshing(false);
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new DeskAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                FunctionBean functionBean = menus.get(position);
                // Title entries do nothing on click. Other entries are routed by their
                // menu_sequence together with the menu name.
                if (!functionBean.isTitle) {
                    int menu_sequence = functionBean.menu_sequence;
                    menuNavigator.onMenuClick(menu_sequence, functionBean.menu_name);
                }
            }

            @Override
            public void onItemLongClick(int position) {
                // Walks menus from the start and sets isEdit until it reaches the first entry
                // already in edit mode. The grid is redrawn only if at least one flag changed.
                boolean isChanged = false;
                for (FunctionBean rec : menus) {
                    if (rec.isEdit) {
                        break;
                    } else {
                        rec.isEdit = true;
                        isChanged = true;
                    }
                }
                if (isChanged) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // The entry is removed from menus only when removeMenu's server call completes, so
                // it stays visible until then.
                FunctionBean functionBean = menus.get(position);
                removeMenu(functionBean);
            }
        });
        rv.setAdapter(adapter);
        // A pull gesture on the list reloads the desk in the same way as the SwipeRefreshLayout
        // listener.
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void pullToRefresh(RecyclerView rv, SwipeRefreshLayout srl) {
                super.pullToRefresh(rv, srl);
                loadDesk();
            }
        });
        // Attaches drag handling to the list through a callback built on the adapter.
        ItemTouchCallback callback = new ItemTouchCallback(adapter);
        new ItemTouchHelper(callback).attachToRecyclerView(rv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the activity comes to the foreground, so the grid follows the server's
        // current desk.
        loadDesk();
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // Before the first successful load there is no group to pass, so the click retries the
        // load instead of navigating.
        if (TextUtils.isEmpty(groupId)) {
            loadDesk();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("groupId", groupId);
            go(MoreDeskActivity.class, bundle);
        }
    }

    /**
     * Deletes by menu_id, while the drag code sends groupMenuId. The same object is removed from
     * menus in complete, so an error only toasts and leaves the grid unchanged.
     */
    private void removeMenu(final FunctionBean functionBean) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        deskRepository.deleteSignRecord(groupId, functionBean.menu_id).subscribe(new RxObserver<Void>() {
            @Override
            public void next(Void result) {

            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void error(String hintMsg) {
                toast(hintMsg);
            }

            @Override
            public void complete() {
                super.complete();
                menus.remove(functionBean);
                adapter.notifyDataSetChanged();
            }
        });

    }

    private void loadDesk() {
        // Only the first DeskBean of the response is used; its groupId and listMenu replace the
        // current state.
        deskRepository.getDeskList(loginInfo.doctorId).subscribe(new RxObserver<List<DeskBean>>() {
            @Override
            public void next(List<DeskBean> deskBeen) {
                srl.setRefreshing(false);
                // An empty response only stops the spinner and leaves menus, groupId and the grid
                // as they were.
                DeskBean deskBean = deskBeen.isEmpty() ? null : deskBeen.get(0);
                if (deskBean != null) {
                    groupId = deskBean.groupId;
                    List<FunctionBean> functionMenuBeen = deskBean.listMenu;
                    if (functionMenuBeen.isEmpty()) {
                        // An empty menu list still clears the grid below; the toast is only a
                        // hint.
                        toast("点击编辑可添加更多功能哦");
                    }
                    menus.clear();
                    menus.addAll(functionMenuBeen);
                    // Every loaded menu gets isRecommon set before the adapter redraws.
                    for (FunctionBean functionBean : menus) {
                        functionBean.isRecommon = true;
                    }
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                srl.setRefreshing(true);
            }

            @Override
            public void error(String hintMsg) {
                toast(hintMsg);
                srl.setRefreshing(false);
            }

            @Override
            public void complete() {
                super.complete();
                srl.setRefreshing(false);
            }
        });
    }

}
