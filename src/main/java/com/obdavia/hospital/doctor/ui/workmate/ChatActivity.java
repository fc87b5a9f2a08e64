/*
 * Shows the message history between the logged-in user and one chat partner, loaded in pages of 20
 * from HospitalRepository. The partner comes from the "bean" extra. Page 1 loads on create, and
 * each pull on the swipe layout asks for the next older page until a short page ends the history.
 * Each page is prepended to chatBeans, which ChatMessageAdapter renders, and the list is scrolled
 * so the user keeps their place.
 */
package com.obdavia.hospital.doctor.ui.workmate;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.ChatBean;
import com.obdavia.hospital.core.entry.ChatListBean;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.workmate.ChatMessageAdapter;
import com.obdavia.hospital.doctor.utils.ImagePreviewLauncher;
import com.obdavia.hospital.doctor.widget.VoicePlayer;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    private ChatListBean chatBean;
    private LoginInfo loginInfo;
    private HospitalRepository chatApi;
    private ChatMessageAdapter chatAdapter;
    /**
     * Page numbers start at 1; hasMore turns false once a page comes back short.
     */
    private int page = 1;
    private boolean hasMore = true;
    private List<ChatBean> chatBeans = new ArrayList<>();
    private VoicePlayer loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);

        loadingDialog = VoicePlayer.getInstance(this);
        chatApi = new HospitalRepository();
        loginInfo = mCacheUtils.getCache(LoginInfo.class);
        // The starting intent must carry a ChatListBean under "bean"; its name titles the screen
        // and its imUserId selects the history.
        chatBean = (ChatListBean) getIntent().getExtras().getSerializable("bean");
        titleBar.setOnTitleBarListener(this);
        titleBar.setTitle(chatBean.trueName);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down fetches the next older page; once hasMore is false it only shows
                // the no-more-data toast and stops the spinner.
                if (hasMore) {
                    page++;
                    loadMessages();
                } else {
                    toast("暂无更多数据");
                    srl.setRefreshing(false);
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);

        chatAdapter = new ChatMessageAdapter(this, chatBeans, loginInfo, chatBean.targetIcon);
        rv.setAdapter(chatAdapter);
        chatAdapter.setListener(new ChatMessageAdapter.ChatClickListener() {
            @Override
            public void onImageClick(ChatBean chatBean, int pos, ArrayList<ImageItem> imageItems) {
                ImagePreviewLauncher.openPreview(ChatActivity.this, pos, imageItems);
            }

            @Override
            public void onActionClick() {
                toast("语音服务正在升级..");
            }
        });
        // The list's own pull callback repeats the same paging logic as the swipe listener;
        // loadMore keeps the parent behaviour.
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void pullToRefresh(RecyclerView rv, SwipeRefreshLayout mswipeRefreshLayout) {
                super.pullToRefresh(rv, mswipeRefreshLayout);
                if (hasMore) {
                    page++;
                    loadMessages();
                } else {
                    srl.setRefreshing(false);
                    toast("暂无更多数据");
                }
            }

            @Override
            public void loadMore() {
                super.loadMore();
            }
        });
        resetAndLoad();
    }

    /**
     * Starts over from the first page with paging re-enabled.
     */
    private void resetAndLoad() {
        page = 1;
        hasMore = true;
        loadMessages();
    }

    private void loadMessages() {
        chatApi.getChatHistory(loginInfo.imUserId, chatBean.imUserId, page, 20)
                .subscribe(new RxObserver<List<ChatBean>>() {
                    @Override
                    public void next(List<ChatBean> chatBeans) {
                        showChatBeans(chatBeans);
                    }

                    @Override
                    public void error(String error) {
                        // A failed load undoes the page++ made before it, so the next pull retries
                        // the same page; page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        srl.setRefreshing(false);
                        toast(error);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        // The request is added to the activity's composite so it can be disposed
                        // with its other subscriptions, and the spinner starts.
                        mCompositeDisposable.add(d);
                        srl.setRefreshing(true);
                    }

                    public void showChatBeans(List<ChatBean> list) {
                        srl.setRefreshing(false);
                        int count = list.size();
                        // Fewer than 20 items means there are no older messages, e.g. 12 returned
                        // sets hasMore false.
                        if (count < 20) {
                            hasMore = false;
                        }
                        if (page == 1) {
                            chatBeans.clear();
                        }
                        int newCount = 0;
                        // Walking the page from last to first and inserting each at index 0 keeps
                        // the page's own order above earlier messages: [a, b, c] becomes [a, b, c,
                        // ...old]. Messages of type "2" are skipped and not counted.
                        for (int i = list.size() - 1; i > -1; i--) {
                            ChatBean bean = list.get(i);
                            if (!bean.type.equals("2")) {
                                chatBeans.add(0, bean);
                                newCount++;
                            }
                        }
                        chatAdapter.notifyDataSetChanged();
                        // Page 1 jumps to the newest message at the bottom; later pages scroll to
                        // newCount, the index of the first message shown before, e.g. 20 fetched
                        // with 3 of type "2" gives 17.
                        if (page == 1) {
                            if (chatBeans.size() > 0) {
                                rv.scrollToPosition(chatBeans.size() - 1);
                            }
                        } else {
                            if (count > 0) {
                                rv.scrollToPosition(newCount);
                            }
                        }

                    }
                });
    }
}
