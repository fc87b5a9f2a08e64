/*
 * Lists information articles under a title bar and opens each in WebActivity. A row tap forwards
 * that item's title, link, image and description as Bundle extras; a tap on the title opens
 * InfoActivity with the community type. getContentView creates the list and adapter that setDatas
 * fills, and setDatas hides the title when an empty list arrives.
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

public class IndexInfoModule extends ModuleView {
    private ZebraLayout zebraLayout;
    private ZRecyclerView recyclerView;
    private InfoAdapter adapter;
    private List<IndexInfo> indexInfos;

    public IndexInfoModule(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        // Created here rather than in the constructor, so setDatas has to come after
        // getContentView.
        indexInfos = new ArrayList<>();

        View view = inflater.inflate(R.layout.module_1103080, null);
        recyclerView = (ZRecyclerView) view.findViewById(R.id.rv);
        zebraLayout = (ZebraLayout) view.findViewById(R.id.zr);

        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new InfoAdapter(indexInfos,context);
        recyclerView.setAdapter(adapter);
        //列表点击
        recyclerView.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                int adapterPosition = viewHolder.getAdapterPosition();
                // The adapter was built over indexInfos, so its position indexes this list
                // directly.
                IndexInfo indexInfo = indexInfos.get(adapterPosition);

                Bundle bundle = new Bundle();
                // Besides title and URL, the image and description go along under BUNDLE_IMG and
                // BUNDLE_DES.
                bundle.putString("BUNDLE_TITLE", indexInfo.title);
                bundle.putString("BUNDLE_URL",indexInfo.link);
                bundle.putString("BUNDLE_IMG",indexInfo.image);
                bundle.putString("BUNDLE_DES",indexInfo.description);
                startActivityWithBundle(WebActivity.class, bundle);
            }
        });

        zebraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Passes TYPE_COMMUNITY under InfoActivity's EXTRA_FROM key.
                bundle.putInt(InfoActivity.EXTRA_FROM, InfoActivity.TYPE_COMMUNITY);
                startActivityWithBundle(InfoActivity.class, bundle);
            }
        });
        return view;
    }

    @Override
    public void setModuleHeight(int height) {

    }

    public void setDatas(List<IndexInfo> datas){
        indexInfos.clear();
        indexInfos.addAll(datas);
        adapter.notifyDataSetChanged();

        // An empty list hides the title; a later non-empty list does not show it again, which
        // takes an explicit setShowTitle(true).
        if(datas.size()==0){
            setShowTitle(false);
        }
    }

    public void setTitle(String title){
        if(zebraLayout!=null&&!TextUtils.isEmpty(title)){
            zebraLayout.setTitle(title);
        }
    }

    public void setShowTitle(boolean isShow){
        if(isShow){
            zebraLayout.setVisibility(VISIBLE);
        }else {
            zebraLayout.setVisibility(GONE);
        }
    }
}
