/*
 * Shows a list of notices passed in through the launching intent and opens a tapped notice's URL
 * in WebActivity. onCreate binds the views and then builds the list. The same notices list is the
 * adapter's data and the source for click lookups, so entries removed before the adapter is made
 * are never shown or clicked.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Notice;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.NoticeAdapter;
import com.obdavia.hospital.doctor.ui.web.WebActivity;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BulletinActivity extends BaseActivity {
    /**
     * The caller must store a serializable list of Notice in the intent extras under this key.
     */
    public static String noticeBundleKey = "BUNDLE_NOTICE";
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    private List<Notice> notices;
    private NoticeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin);
        ButterKnife.bind(this);
        setupNoticeList();
    }

    private void setupNoticeList() {
        notices = new ArrayList<>();
        titleBar.setOnTitleBarListener(this);
        // The extra is cast to ArrayList, so the caller must store that type. If the key is absent
        // the list is null and none of the setup below runs.
        notices = (ArrayList<Notice>) getIntent().getExtras().getSerializable(noticeBundleKey);
        if (notices != null) {
            // Removing through the iterator avoids a ConcurrentModificationException. Placeholder
            // entries titled 暂无公告 ("no notice for now") are dropped so they are not listed as real
            // notices.
            Iterator<Notice> iterator = notices.iterator();
            while (iterator.hasNext()) {
                if ("暂无公告".equals((iterator.next()).title)) iterator.remove();
            }
            adapter = new NoticeAdapter(notices, mContext);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(adapter);
            View emptyView = findViewById(R.id.empty_view);
            rv.setEmptyView(emptyView);
            rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    super.onItemClick(vh);
                    // The adapter position indexes notices directly because the adapter was built
                    // on this same list.
                    Notice notice = notices.get(vh.getAdapterPosition());
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_TITLE", notice.title);
                    bundle.putString("BUNDLE_URL", notice.url);
                    go(WebActivity.class, bundle);
                }
            });
        }
    }
}
