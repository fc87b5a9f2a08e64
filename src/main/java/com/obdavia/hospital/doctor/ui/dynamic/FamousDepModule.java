/*
 * Lists famous departments vertically under a title bar. Tapping a row sends that FamousDep,
 * serialized into a Bundle, to FamousDepActivity. Tapping the title opens FamousDepListActivity
 * with the more link, but only once updateData has supplied a non-empty one. getContentView
 * creates the backing list and adapter that updateData later fills, so the two have to be called
 * in that order.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.entry.FamousDep;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.find.FamousDepActivity;
import com.obdavia.hospital.doctor.ui.find.FamousDepAdapter;
import com.obdavia.hospital.doctor.ui.find.FamousDepListActivity;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import java.util.ArrayList;
import java.util.List;

public class FamousDepModule extends ModuleView {
    private ZebraLayout zebraLayout;
    private ZRecyclerView recyclerView;
    private FamousDepAdapter adapter;
    /**
     * Shared with the adapter, so updateData changes it in place instead of replacing it.
     */
    private List<FamousDep> famousDeps;
    private String moreUrl;


    public FamousDepModule(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        famousDeps = new ArrayList<>();
        View view = inflater.inflate(R.layout.module_1103010, null);
        recyclerView = (ZRecyclerView) view.findViewById(R.id.rv);
        zebraLayout = (ZebraLayout) view.findViewById(R.id.zr);


        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new FamousDepAdapter(famousDeps, context);
        recyclerView.setAdapter(adapter);
        recyclerView.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                int adapterPosition = viewHolder.getAdapterPosition();
                // The adapter position indexes straight into famousDeps because the adapter was
                // built over that same list.
                FamousDep famousDep = famousDeps.get(adapterPosition);
                Bundle bundle = new Bundle();
                // Passed with putSerializable, so FamousDep has to implement Serializable.
                bundle.putSerializable("BUNDLE_FAMOUS_DEP", famousDep);
                startActivityWithBundle(FamousDepActivity.class, bundle);
            }
        });


        zebraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before updateData, or when no link was given, a tap on the title does nothing.
                if(!TextUtils.isEmpty(moreUrl)){
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_URL", moreUrl);
                    startActivityWithBundle(FamousDepListActivity.class, bundle);
                }
            }
        });

        return view;
    }

    @Override
    public void setModuleHeight(int height) {

    }



    /**
     * Stores the link first so the title click sees it, then replaces the list contents and
     * redraws every row; an empty datas list clears the module.
     */
    public void updateData(List<FamousDep> datas,String moreUrl){
        this.moreUrl = moreUrl;
        famousDeps.clear();
        famousDeps.addAll(datas);
        adapter.notifyDataSetChanged();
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
