/*
 * Shows a titled grid of external links. showOutLinks refills the outLinks list; on the first call
 * it also creates the grid and OutLinkAdapter, and on later calls it only refreshes. A tap reports
 * the link's link_id to the optional DynamicView, then opens MangoWebActivity with a fixed title
 * or WebActivity with the link's own title and share flag. Tapping the title bar opens
 * MoreOutLinkActivity with the url and title given to setMoreUrl and setMoreTitle. setModuleHeight
 * reaches the adapter only if it is called before the first showOutLinks.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.entry.OutLinkBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.home.OutLinkAdapter;
import com.obdavia.hospital.doctor.ui.web.MangoWebActivity;
import com.obdavia.hospital.doctor.ui.web.WebActivity;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ResourceType")
public class OutLinkModuleView2 extends ModuleView {

    private ZRecyclerView recyclerView;
    private OutLinkAdapter adapter;
    private GridLayoutManager layoutManager;
    private List<OutLinkBean> outLinks;
    /**
     * Stays -1 until setModuleHeight is called, and is passed on only when the adapter is created.
     */
    private int moduleHeight = -1;
    private ZebraLayout zebraLayout;
    private String moreUrl;
    private String moreTitle;

    private DynamicView moduleListener;

    public OutLinkModuleView2(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        outLinks = new ArrayList<>();
        View view = inflater.inflate(R.layout.module_900,null);
        recyclerView = (ZRecyclerView) view.findViewById(R.id.rv);
        zebraLayout = (ZebraLayout) view.findViewById(R.id.zr);
        recyclerView.setFocusable(false);
        recyclerView.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter(){
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                int adapterPosition = holder.getAdapterPosition();
                OutLinkBean bean = outLinks.get(adapterPosition);
                String linkId = bean.link_id;
                // Reporting is skipped without a link id or a listener, but the page still opens.
                if (!TextUtils.isEmpty(linkId)&&moduleListener!=null) {
                    moduleListener.showMessage(linkId);
                }
                Bundle bundle = new Bundle();
                if (bean.isMongo) {
                    bundle.putString("BUNDLE_TITLE", "芒果V基金");
                    bundle.putString("BUNDLE_URL", bean.link_url);
                    startActivityWithBundle(MangoWebActivity.class,bundle);
                } else {
                    String link_url = bean.link_url;//地址
                    String link_name = bean.link_name;//标题
                    String is_share = bean.is_share;//分享-0否 1是
                    bundle.putString("BUNDLE_TITLE", link_name);
                    bundle.putString("BUNDLE_URL", link_url);
                    // Only an is_share of "0" hides sharing; any other value, null included, keeps
                    // it shown.
                    bundle.putBoolean("IS_HIDE_SHARE", "0".equals(is_share));
                    startActivityWithBundle(WebActivity.class, bundle);
                }
            }
        });

        zebraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // moreUrl and moreTitle are read at click time, so setters called after
                // getContentView still apply. If they were never set, null is passed.
                bundle.putString("url", moreUrl);
                bundle.putString("title", moreTitle);
                startActivityWithBundle(MoreOutLinkActivity.class, bundle);
            }
        });
        return view;
    }

    public void setModuleListener(DynamicView moduleListener) {
        this.moduleListener = moduleListener;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    @Override
    public void setModuleHeight(int height) {
        this.moduleHeight = height;
    }

    public void showOutLinks(List<OutLinkBean> list, int spanCount) {
        // list must not be null, since addAll throws on null.
        outLinks.clear();
        outLinks.addAll(list);
        RecyclerView.Adapter dataAdapter = recyclerView.getAdapter();
        // Only the first call builds the layout manager and adapter. Later calls ignore spanCount
        // and moduleHeight: after a first call with spanCount 4, a later call with 3 still shows 4
        // columns.
        if (dataAdapter == null || !(dataAdapter instanceof OutLinkAdapter)) {
            layoutManager = new GridLayoutManager(context, spanCount);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new OutLinkAdapter(outLinks, context, moduleHeight);
            recyclerView.setAdapter(adapter);
        } else {
            dataAdapter.notifyDataSetChanged();
        }
    }

    public void setTitle(String title) {
        if (zebraLayout != null && !TextUtils.isEmpty(title)) {
            zebraLayout.setTitle(title);
        }
    }

    /**
     * There is no null check here, unlike setTitle, so this must follow getContentView.
     */
    public void setShowTitle(boolean show) {
        if (show) {
            zebraLayout.setVisibility(View.VISIBLE);
        }else{
            zebraLayout.setVisibility(View.GONE);
        }
    }
}
