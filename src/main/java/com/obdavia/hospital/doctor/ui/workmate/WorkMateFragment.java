package com.obdavia.hospital.doctor.ui.workmate;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.WorkMate;
import com.obdavia.hospital.core.entry.WorkMateDepartment;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.eventbus.NotifyEvent;
import com.obdavia.hospital.doctor.eventbus.StringPairEvent;
import com.obdavia.hospital.doctor.ui.common.MainActivity;
import com.obdavia.hospital.uicore.widget.SwitchBtn;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.gyf.barlibrary.ImmersionBar;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkMateFragment extends BaseFragment {
    @BindView(R.id.sb)
    SwitchBtn sb;
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    Unbinder unbinder;

    private List<Fragment> fragments;
    private ConversationListFragment conversationFragment;
    private AllWorkMateFragmet allWorkMateFragment;
    private List<WorkMateDepartment> departments;
    private List<WorkMate> workMates;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workmate_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyStatusBar();
        titleBar.setOnTitleBarListener(this);
        workMates = new ArrayList<>();
        fragments = new ArrayList<>();
        conversationFragment = new ConversationListFragment();
        allWorkMateFragment = new AllWorkMateFragmet();
        //设置讨论组会话列表
        Uri uri = Uri.parse("rong://" + activity.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话 false
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话 false 不聚合
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "true")//设置讨论组会话 true
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//设置公共账号会话 false
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话 false
                .build();
        conversationFragment.setUri(uri);
        fragments.add(conversationFragment);
        fragments.add(allWorkMateFragment);
        //配置适配器;
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                // A restored pager hands back the child manager's fragment, not getItem's.
                if (position == 1) {
                    allWorkMateFragment = (AllWorkMateFragmet) item;
                }
                return item;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    sb.setCurrentItem(0);
                } else {
                    sb.setCurrentItem(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        sb.setOnSwitchButtonListener(new SwitchBtn.OnSwitchButtonListener() {
            @Override
            public void onLeftClick() {
                viewpager.setCurrentItem(0);
            }

            @Override
            public void onRightClick() {
                viewpager.setCurrentItem(1);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        refreshUnreadCount();
    }
    @OnClick(R.id.tv_history)
    public void onViewClicked() {//历史聊天记录
        goTo(ChatListActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyEvent notify) {
        sb.setCurrentItem(0);
        viewpager.setCurrentItem(0);
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        LoginInfo loginInfo = cacheUtils.getObject(LoginInfo.class);
        if ("2".equals(loginInfo.status)) {
            workMates.clear();
            departments = allWorkMateFragment.getDepartments();
            if (departments != null) {
                for (WorkMateDepartment department : departments) {
                    if (department.doctorList != null) {
                        workMates.addAll(department.doctorList);
                    }
                }
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE_WORKMATES", (ArrayList) workMates);
            bundle.putInt("BUNDLE_FROM_TYPE", 257);
            goTo(EditGroupInfoActivity.class, bundle);
        } else {
            showToast(R.string.uncheck);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            applyStatusBar();
        }
    }

    private void refreshUnreadCount() {
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                onUnreadCount((Integer) o);
            }

            public void onUnreadCount(Integer count) {
                ((MainActivity)getActivity()).updateBadge(count);
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringPairEvent event) {
        refreshUnreadCount();
    }

    private void applyStatusBar() {
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(activity)
                    .transparentStatusBar()
                    .statusBarColor(R.color.colorPrimary)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.colorBlack)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
