/*
 * Shows a list of external links under a titled header. Each link opens in MangoWebActivity or
 * WebActivity, and the header opens MoreOutLinkActivity. getContentView builds the list, adapter
 * and header and must come before setDatas and setShowTitle. The caller supplies the items through
 * setDatas and the header target through setMoreUrl and setMoreTitle. It may also set a
 * DynamicView listener, which receives the id of each tapped link.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.entry.OutLinkBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.web.MangoWebActivity;
import com.obdavia.hospital.doctor.ui.web.WebActivity;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import java.util.ArrayList;
import java.util.List;

public class OutLinkModuleView extends ModuleView {
    private ZRecyclerView recyclerView;
    private List<OutLinkBean> outLinks;
    private OutLinkAdapter adapter;
    private ZebraLayout zebraLayout;

    public OutLinkModuleView(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        outLinks = new ArrayList<>();
        View view = inflater.inflate(R.layout.module_1100, null);
        recyclerView = (ZRecyclerView) view.findViewById(R.id.rv);
        zebraLayout = (ZebraLayout) view.findViewById(R.id.zr);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new OutLinkAdapter(outLinks, context);
        recyclerView.setAdapter(adapter);
        recyclerView.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                OutLinkBean bean = outLinks.get(vh.getAdapterPosition());
                String link_id = bean.link_id;
                // Without a listener or a link id the tap still opens the link; only the
                // showMessage call is skipped.
                if (!TextUtils.isEmpty(link_id) && listener != null) {
                    listener.showMessage(link_id);
                }
                Bundle bundle = new Bundle();
                // isMongo is read as already set on each bean; this class never sets it.
                if (bean.isMongo) {
                    bundle.putString("BUNDLE_TITLE", "芒果V基金");
                    bundle.putString("BUNDLE_URL", bean.link_url);
                    startActivityWithBundle(MangoWebActivity.class, bundle);
                } else {
                    String url = bean.link_url;
                    String title = bean.link_name;
                    String is_share = bean.is_share;
                    bundle.putString("BUNDLE_TITLE", title);
                    bundle.putString("BUNDLE_URL", url);
                    // An is_share of exactly "0" hides sharing; null or any other value keeps it.
                    bundle.putBoolean("IS_HIDE_SHARE", "0".equals(is_share));
                    startActivityWithBundle(WebActivity.class, bundle);
                }
            }
        });
        zebraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // These "url" and "title" keys are the ones MoreOutLinkActivity reads from its
                // extras; if the setters were never called, null values are passed.
                bundle.putString("url", moreUrl);
                bundle.putString("title", moreTitle);
                startActivityWithBundle(MoreOutLinkActivity.class, bundle);
            }
        });
        return view;
    }

    /**
     * The setters below assign these fields, which are read only when an item or the header is
     * tapped, so they may be set after getContentView.
     */
    private DynamicView listener;
    private String moreUrl;
    private String moreTitle;

    public void setModuleListener(DynamicView listener) {
        this.listener = listener;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    @Override
    public void setModuleHeight(int height) {

    }

    public void setDatas(List<OutLinkBean> outLinks) {
        this.outLinks.clear();
        this.outLinks.addAll(outLinks);

        adapter.notifyDataSetChanged();

        // The check reads the argument, which holds the same items as the refilled field. An empty
        // list hides the header, and a later non-empty list does not show it again by itself.
        if (outLinks.size() == 0) {
            setShowTitle(false);
        }
    }


    public void setTitle(String title) {
        // A null header or an empty title leaves the header's current title untouched.
        if (zebraLayout != null && !TextUtils.isEmpty(title)) {
            zebraLayout.setTitle(title);
        }
    }

    public void setShowTitle(boolean isShowTitle) {
        if (isShowTitle) {
            zebraLayout.setVisibility(View.VISIBLE);
        } else {
            zebraLayout.setVisibility(View.GONE);
        }
    }
}
