/*
 * Runs the doctor's home screen: a hospital-name title, two horizontal icon rows backed by one
 * shared function list, a drop-down function menu, and a ModuleWrapperFragment placed in the
 * frame. IndexPresenter loads data and calls back through the HomeFunctionView methods, which copy
 * results into fields or save them to cacheUtils. EventBus TraggerBean events supply the URL and
 * column count for the icon rows. The fragment registers with EventBus in onCreate and unregisters
 * in onDestroy, binds views in onCreateView and releases them in onDestroyView. onViewCreated
 * builds the presenter, router and adapters, and the later handlers use them.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.AppConfigUrlResult;
import com.obdavia.hospital.core.entry.FunctionBean;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.RowColumBean;
import com.obdavia.hospital.core.entry.SignForecast;
import com.obdavia.hospital.core.entry.StatusInfo;
import com.obdavia.hospital.core.entry.TraggerBean;
import com.obdavia.hospital.core.presenter.index.IndexPresenter;
import com.obdavia.hospital.core.view.index.HomeFunctionView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.FunctionIconAdapter;
import com.obdavia.hospital.doctor.adapter.index.IconGridAdapter;
import com.obdavia.hospital.doctor.eventbus.RefreshFunctionEvent;
import com.obdavia.hospital.doctor.utils.MenuRouter;
import com.obdavia.hospital.doctor.widget.FunctionPopupWindow;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明:首页
 */
public class DynamicIndexFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, HomeFunctionView {

    /**
     * Created in onViewCreated; both the event handlers and the refresh listener call into it, and
     * onDestroy releases it.
     */
    private IndexPresenter presenter;

    /**
     * Only the RGB channels are reused: onOffsetChanged rebuilds this color with an alpha that
     * depends on the scroll.
     */
    private int titleColor;
    /**
     * One list object is held by both icon adapters and both click handlers, so showFunctionsInRow
     * changes its contents in place instead of replacing it.
     */
    private List<FunctionBean> functions;
    private IconGridAdapter iconAdapter;
    private FunctionIconAdapter smallIconAdapter;
    /**
     * Passed to IconGridAdapter and to the drop-down popup when they are shown.
     */
    private HospitalRepository displayOptions;
    private MenuRouter jumper;
    /**
     * Empty until a TraggerBean arrives; while it stays empty, refresh skips loading the icon
     * functions.
     */
    private String queryUrl;
    /**
     * Defaults to 5, the same span IconGridAdapter is created with; a parsable colspan in a
     * TraggerBean's extendAttr overwrites it.
     */
    private int colspan=5;
    /**
     * The cached login; several handlers read it again from cacheUtils because showStatus and
     * showSignForecast save changes to the cached copy.
     */
    private LoginInfo loginInfo;

    //下拉菜单按钮
    private ArrayList<FunctionBean> menuFunctions;
    /**
     * Child fragment shown in R.id.frame; pull-to-refresh reloads its module group 1.
     */
    private ModuleWrapperFragment moduleFragment;
    /**
     * Kept so onDestroyView can release the views bound in onCreateView.
     */
    private Unbinder unbinder;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.collapse_mask)
    View collapseMask;
    @BindView(R.id.title_mask)
    View titleMask;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.drop_iv)
    ImageView dropIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_icon)
    ZRecyclerView rvIcon;
    @BindView(R.id.rv_small_icon)
    ZRecyclerView rvSmallIcon;
    @BindView(R.id.index_toolbar_content)
    RelativeLayout indexToolbarContent;
    @BindView(R.id.rl_collapse)
    RelativeLayout rlCollapse;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not the view lifetime, and paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TraggerBean traggerBean) {
        // Builds the query URL, reads an optional column count, then loads the icon functions with
        // that count.
        queryUrl = buildQueryUrl(traggerBean);
        String traggerBeanExtendAttr = traggerBean.extendAttr;
        // extendAttr is read as JSON, for example {"colspan":"4"} gives colspan 4; bad JSON, a
        // missing field or a non-numeric value is swallowed and the previous colspan stays.
        try
        {
            RowColumBean rowColumBean = new Gson().fromJson(traggerBeanExtendAttr,RowColumBean.class);
            colspan = Integer.parseInt(rowColumBean.colspan);
        }catch (Exception e)
        {
        }
        // presenter is set in onViewCreated, so this path needs the view to have been created.
        if (!TextUtils.isEmpty(queryUrl)) {
            presenter.loadFunctions(queryUrl,colspan);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshFunctionEvent event) {
        // Only the large icon row is redrawn; the small row is left as it is.
        iconAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_index, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Router, repository and presenter are created first because the refresh listener, the
        // click handlers and the popup all use them.
        jumper = new MenuRouter(cacheUtils, activity);
        displayOptions = new HospitalRepository();
        presenter = new IndexPresenter(this);

        menuFunctions = new ArrayList<>();
        loginInfo = cacheUtils.getObject(LoginInfo.class);
        titleColor = getResources().getColor(R.color.indexTitleColor);
        // Scrolling the app bar now calls onOffsetChanged, which switches between the title and
        // collapsed headers.
        appbar.addOnOffsetChangedListener(this);
        tvTitle.setText(loginInfo.getHospitalName());
        moduleFragment = new ModuleWrapperFragment();
        Bundle bundle = new Bundle();
        // Module group 1 here matches the loadModules(1,false) call made on refresh.
        bundle.putInt("BUNDLE_MODULE_GROUP",1);
        moduleFragment.setArguments(bundle);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.frame, moduleFragment);
        ft.commit();
        // Only pull-down refresh is used; loading more at the bottom is turned off.
        srl.setEnableLoadmore(false);
        // The child reports when its load ends: hideLoading and showError both stop the refresh
        // spinner, and showLoading does nothing.
        moduleFragment.setListener(new ModuleWrapperFragment.WrapperCallback() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                srl.finishRefresh();
            }

            @Override
            public void showError(String text) {
                showToast(text);
                srl.finishRefresh();
            }
        });

        // Refresh reloads the modules, audit status, app config and menu, and reloads the icon
        // functions only once a URL and a non-zero colspan are known.
        srl.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                moduleFragment.loadModules(1,false);
                presenter.loadStatus(loginInfo.doctorId);
                presenter.loadAppConfig(loginInfo.doctorId);
                presenter.loadMenuFunctions();
                if(!TextUtils.isEmpty(queryUrl) && colspan != 0) {
                    presenter.loadFunctions(queryUrl,colspan);
                }
            }
        });

        // The first load only connects IM, fetches the config and (below) the menu; the icon
        // functions wait for a TraggerBean event.
        connectIm(loginInfo.imToken);
        presenter.loadAppConfig(loginInfo.doctorId);

        functions = new ArrayList<>();
        // The shared list starts empty and is filled later by showFunctionsInRow; the span of 5
        // matches colspan's default.
        iconAdapter = new IconGridAdapter(functions, 5, activity, displayOptions, rxHelper, cacheUtils);
        rvIcon.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvIcon.setAdapter(iconAdapter);
        // Reads the login again on every tap, because showStatus may have saved a newer audit
        // status; only status "2" opens the function, anything else shows a toast.
        rvIcon.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                loginInfo = cacheUtils.getObject(LoginInfo.class);
                if (!"2".equals(loginInfo.status)) {
                    showToast("账号未审核,该功能暂时无法使用");
                    return;
                }
                // The adapter position indexes the shared functions list, which both rows display.
                FunctionBean function = functions.get(holder.getAdapterPosition());
                jumper.onMenuClick(function.widgetId, function.widgetName);
            }
        });

        // The small row gets the same list object, so one update fills both rows.
        smallIconAdapter = new FunctionIconAdapter(functions, activity);
        rvSmallIcon.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvSmallIcon.setAdapter(smallIconAdapter);
        // Applies the same audit-status check and routing as the large row.
        rvSmallIcon.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                loginInfo = cacheUtils.getObject(LoginInfo.class);
                if (!"2".equals(loginInfo.status)) {
                    showToast("账号未审核,该功能暂时无法使用");
                    return;
                }
                FunctionBean function = functions.get(holder.getAdapterPosition());
                jumper.onMenuClick(function.widgetId, function.widgetName);
            }
        });
        // Fills menuFunctions through showFunctions for the drop-down menu.
        presenter.loadMenuFunctions();
    }


    /**
     * 连接融云
     *
     * @param imToken 连接融云的token
     */
    public void connectIm(String imToken) {
        // 连接融云聊天服务器
        if (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            // Connects only when not already CONNECTED, so a recreated view does not open a second
            // connection; an incorrect token is ignored.
            RongIM.connect(imToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    onConnected(s);
                }

                @Override
                public void onTokenIncorrect() {

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    showToast("连接聊天服务器失败,请退出后重试");
                }

                // Tells RongIM to attach user info to messages and, when imUserId is set,
                // registers the current user with an empty string in place of a missing name or
                // icon.
                public void onConnected(String phoneid) {
                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                    if (RongIM.getInstance() != null && !TextUtils.isEmpty(loginInfo.imUserId)) {
                        RongIM.getInstance().setCurrentUserInfo(
                                new io.rong.imlib.model.UserInfo(loginInfo.imUserId,
                                        TextUtils.isEmpty(loginInfo.trueName) ? "" : loginInfo.trueName,
                                        Uri.parse(TextUtils.isEmpty(loginInfo.thumbnailIcon) ? "" : loginInfo.thumbnailIcon)));
                    }
                }
            });
        }
    }

    /**
     * Presenter errors are not shown on this screen.
     */
    @Override
    public void showError(String error) {
    }

    @Override
    public void showStatus(StatusInfo statusInfo) {
        // Saving the audit status to the cache is what lets the icon click checks, which read the
        // cache again, pick up a completed audit.
        loginInfo.status = statusInfo.auditStatus;
        loginInfo.isManager = statusInfo.isManager;
        cacheUtils.saveObject(loginInfo);
    }

    @Override
    public void showAppConfig(AppConfigUrlResult appConfig) {
        // The config is stored only in the cache; nothing else in this fragment reads it.
        cacheUtils.saveObject(appConfig);
    }

    @Override
    public void showSignForecast(SignForecast result) {
        // The latest cached copy is read before changing dayType and DXcoin, so fields saved
        // elsewhere in the meantime survive the save.
        loginInfo = cacheUtils.getObject(LoginInfo.class);
        loginInfo.dayType = result.dayType;
        loginInfo.DXcoin = result.DXcoin;
        cacheUtils.saveObject(loginInfo);
    }

    @Override
    public void showFunctionsInRow(List<FunctionBean> functions, int colspan) {
        // A null or empty result keeps the icons already shown; otherwise the shared list is
        // refilled in place, the span is updated and both rows are redrawn.
        if (functions != null && functions.size() > 0) {
            this.functions.clear();
            this.functions.addAll(functions);
            iconAdapter.setSpanCount(colspan);
            iconAdapter.notifyDataSetChanged();
            smallIconAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFunctions(List<FunctionBean> functions) {
        // A null or empty result keeps the previous menu; showDropMenu indexes this list by the
        // position that was tapped.
        if (functions != null && functions.size() > 0) {
            menuFunctions.clear();
            menuFunctions.addAll(functions);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab becomes visible again, the status bar is styled again and the audit status
        // is fetched again until it reaches "2".
        if (!hidden) {
            applyStatusBar();
            loginInfo = cacheUtils.getObject(LoginInfo.class);
            if (!"2".equals(loginInfo.status)) {
                new HashMap<>().put("doctorId", loginInfo.doctorId);
                presenter.loadStatus(loginInfo.doctorId);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; loginInfo is already set because onViewCreated runs before
        // onResume.
        presenter.loadSignForecast(loginInfo.doctorId);
    }

    private void applyStatusBar() {
        // The status bar is styled only on devices that support a dark status-bar font.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(activity)
                    .transparentStatusBar()
                    .statusBarColor(R.color.indexTitleColor)
                    .statusBarDarkFont(false)
                    .flymeOSStatusBarFontColor(R.color.colorWhite)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int difference) {
        // difference is negative as the bar collapses, so verticalOffset grows with the scroll;
        // forezt is 200 minus that offset, floored at 0.
        int forezt = 200;
        int verticalOffset = Math.abs(difference);
        int maxVerticalOffset = appBarLayout.getTotalScrollRange();
        forezt = forezt - verticalOffset < 0 ? 0 : forezt - verticalOffset;
        //透明度从上往下
        int topAlpha = Color.argb(verticalOffset, Color.red(titleColor), Color.green(titleColor), Color.blue(titleColor));
        //菜单的透明度
        int alpha = Color.argb(Math.min(verticalOffset * 2, 255), Color.red(titleColor), Color.green(titleColor), Color.blue(titleColor));
        //从下往上
        int bottomAlpha = Color.argb(forezt * 2, Color.red(titleColor), Color.green(titleColor), Color.blue(titleColor));

        // With a total range of 400, offset 120 keeps the title header and tints titleMask with
        // alpha min(240,255)=240; offset 250 shows the collapsed header, where forezt is 0 and
        // collapseMask gets bottomAlpha 0, fully transparent.
        if (verticalOffset <= maxVerticalOffset / 2) {
            rlTitle.setVisibility(View.VISIBLE);
            rlCollapse.setVisibility(View.GONE);
            titleMask.setBackgroundColor(alpha);
        } else {
            rlTitle.setVisibility(View.GONE);
            rlCollapse.setVisibility(View.VISIBLE);
            collapseMask.setBackgroundColor(bottomAlpha);
        }
    }

    /**
     * Adds the query only when one is present: dataUrl "a/b" with params "x=1" gives "a/b?x=1",
     * and empty params give "a/b". params are appended exactly as given.
     */
    private String buildQueryUrl(TraggerBean bean) {
        String dataUrl = bean.dataUrl;
        String query;
        StringBuffer buffer = new StringBuffer(dataUrl);
        String params = bean.dataQueryParam;
        if (!TextUtils.isEmpty(params)) {
            query = "?";
            buffer.append(query).append(params);
        }
        return buffer.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting unbinder to null makes a repeated onDestroyView skip the unbind, since a second
        // unbind call would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null when the view was never created.
        if (presenter != null) {
            presenter.onDestroy();
        }
        // The isRegistered check keeps unregister from running for a subscriber that is not
        // registered.
        if(EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }


    @OnClick({R.id.drop_iv})
    public void onViewClicked(View view) {
        // drop_iv is the only id bound to this handler.
        switch (view.getId()) {
            case R.id.drop_iv:
                showDropMenu();
                break;
        }
    }

    private void showDropMenu() {
        // Each tap builds a new popup anchored to the title and filled with the current
        // menuFunctions. A chosen item is routed by menu_sequence and menu_name, not by the widget
        // fields the icon rows use, and then the popup closes.
        FunctionPopupWindow popupWindow = new FunctionPopupWindow();
        popupWindow.showAt(activity, tvTitle, displayOptions, rxHelper, cacheUtils);
        popupWindow.updateFunctions(menuFunctions);
        popupWindow.setItemClickListener(new FunctionPopupWindow.FunctionSelectListener() {
            @Override
            public void onFunctionSelected(int position) {
                FunctionBean bean = menuFunctions.get(position);
                jumper.onMenuClick(bean.menu_sequence, bean.menu_name);
                popupWindow.dismiss();
            }
        });
        // The window is dimmed while the popup is open, and the dismiss listener below restores
        // full opacity.
        setWindowAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1);
            }
        });
    }

    public void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole activity window, not only this fragment, from 0.0
        // (transparent) to 1.0 (opaque).
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }
}
