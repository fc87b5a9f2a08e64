/*
 * Loads the doctor's function menus through FunctionMenuPresenter, using the cached login's doctor
 * id and hospital id, and lists them in a four-column grid with a title row inserted before each
 * new group. The presenter drives the SwipeRefreshLayout spinner through showMessage (on) and
 * showLoading (off), and pulling down just repeats the request. The flat menus list is shared by
 * the adapter and the click listener, so a tapped position indexes the same list the grid draws,
 * title rows included.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FunctionBean;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.common.FunctionMenuPresenter;
import com.obdavia.hospital.core.view.common.FunctionView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.advice.DeskAdapter;
import com.obdavia.hospital.doctor.utils.MenuRouter;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部功能: every function menu of the doctor, grouped under their group names, four per row.
 * Opened by the "more" tile (menu id -1); a tap routes through MenuRouter.
 */
public class AllMenuActivity extends BaseActivity implements FunctionView {

    private Titlebar titleBar;
    private SwipeRefreshLayout srl;
    private DeskAdapter adapter;
    private List<FunctionBean> menus = new ArrayList<>();
    private FunctionMenuPresenter presenter;
    private MenuRouter menuRouter;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_menu);
        titleBar = (Titlebar) findViewById(R.id.title_bar);
        srl = (SwipeRefreshLayout) findViewById(R.id.srl);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        titleBar.setOnTitleBarListener(this);
        titleBar.setTitle("全部功能");

        loginInfo = mCacheUtils.get(LoginInfo.class);
        menuRouter = new MenuRouter(mCacheUtils, this);
        presenter = new FunctionMenuPresenter(this);

        rv.setLayoutManager(new GridLayoutManager(this, 4));
        // Section mode: group titles span the row, and nothing can be edited here.
        adapter = new DeskAdapter(this, true, menus, new HospitalRepository(), mRxHelper, mCacheUtils);
        adapter.setOnItemClickListener(new DeskAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                FunctionBean bean = menus.get(position);
                // Title rows are built locally with only isTitle and groupName set, so taps on
                // them are ignored; other taps pass menu_sequence and menu_name to MenuRouter.
                if (!bean.isTitle) {
                    menuRouter.onMenuClick(bean.menu_sequence, bean.menu_name);
                }
            }

            @Override
            public void onItemLongClick(int position) {
            }

            @Override
            public void onDeleteClick(int position) {
            }
        });
        rv.setAdapter(adapter);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMenus();
            }
        });
        loadMenus();
    }

    private void loadMenus() {
        // Every load, first or from a pull, sends the same arguments; the result replaces the
        // whole list in showFunctions.
        presenter.loadFunctionMenus(loginInfo.doctorId, loginInfo.getHospitalId(), "1", false, null);
    }

    /**
     * The presenter calls this with "加载中" when the request starts.
     */
    @Override
    public void showMessage(String message) {
        srl.setRefreshing(true);
    }

    /**
     * The presenter calls this when the request ends, before the result or the error.
     */
    @Override
    public void showLoading() {
        srl.setRefreshing(false);
    }

    @Override
    public void showFunctions(List<FunctionBean> lists) {
        // Cleared before rebuilding so a refresh does not duplicate rows; a null list leaves the
        // grid empty.
        menus.clear();
        if (lists != null) {
            String group = null;
            // Example: group names A, A, B, empty, B give title A, A, A, title B, B, the ungrouped
            // menu, B; an empty name adds no title and leaves group unchanged, so the last B falls
            // under the B title above it.
            for (FunctionBean bean : lists) {
                // A title row goes before each run of menus of a new group name.
                if (!TextUtils.isEmpty(bean.groupName) && !bean.groupName.equals(group)) {
                    group = bean.groupName;
                    FunctionBean title = new FunctionBean();
                    title.isTitle = true;
                    title.groupName = group;
                    menus.add(title);
                }
                menus.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
