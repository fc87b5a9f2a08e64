/*
 * Lists info articles under a titled header. Tapping an article opens its link in WebActivity, and
 * tapping the header opens the info screen. getContentView builds the list, adapter and header and
 * must run before setDatas or setShowTitle. setDatas refills the shared list in place and hides
 * the header when no articles arrive.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.entry.IndexInfo;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.home.InfoAdapter;
import com.obdavia.hospital.doctor.ui.web.WebActivity;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import java.util.ArrayList;
import java.util.List;

public class IndexInfoModuleView extends ModuleView {
    private ZRecyclerView recyclerView;
    private List<IndexInfo> infos;
    private InfoAdapter adapter;
    private ZebraLayout zebraLayout;

    public IndexInfoModuleView(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        infos = new ArrayList<>();
        View view = inflater.inflate(R.layout.module_1000, null);
        recyclerView = (ZRecyclerView) view.findViewById(R.id.rv);
        zebraLayout = (ZebraLayout) view.findViewById(R.id.zr);
        // The list is made non-focusable, so it cannot take focus itself.
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
        adapter = new InfoAdapter(infos,context);
        recyclerView.setAdapter(adapter);
        recyclerView.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter(){
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                IndexInfo indexInfo =  infos.get(vh.getAdapterPosition());
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_TITLE",indexInfo.title);
                // The article's link field is sent as the page URL, and its title as the page
                // title.
                bundle.putString("BUNDLE_URL",indexInfo.link);
                startActivityWithBundle(WebActivity.class,bundle);
            }
        });
        zebraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The info screen is told, under its EXTRA_FROM key, that it was opened as
                // TYPE_INFO.
                bundle.putInt(InfoActivity.EXTRA_FROM,InfoActivity.TYPE_INFO);
                startActivityWithBundle(InfoActivity.class,bundle);
            }
        });
        return view;
    }

    @Override
    public void setModuleHeight(int height) {

    }

    public void setDatas(List<IndexInfo> infos){
        this.infos.clear();
        this.infos.addAll(infos);

        adapter.notifyDataSetChanged();
        // This reads the argument, which holds the same items as the refilled field. An empty list
        // hides the header; a later non-empty list leaves it hidden unless setShowTitle(true) is
        // called.
        if (infos.size() == 0) {
            setShowTitle(false);
        }
    }

    public void setTitle(String title) {
        // A null header or an empty title leaves the current title in place.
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
