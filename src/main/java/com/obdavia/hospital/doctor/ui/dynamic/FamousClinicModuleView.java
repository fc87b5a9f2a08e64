/*
 * Shows famous clinics in a two-column grid under a titled header. Tapping a clinic opens its
 * department screen, and tapping the header opens a full clinic list. getContentView creates the
 * list, adapter and views, so it must be called before setDatas or setShowTitle; only setTitle
 * tolerates an unset header. setDatas refills the list in place and stores the url that the header
 * click later sends on.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.entry.FamousClinic;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.find.FamousClinicAdapter;
import com.obdavia.hospital.doctor.ui.find.FamousClinicListActivity;
import com.obdavia.hospital.doctor.ui.find.FamousDepActivity;
import com.obdavia.hospital.uicore.widget.GridSpacingDecoration;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import java.util.ArrayList;
import java.util.List;

public class FamousClinicModuleView extends ModuleView {
    private ZRecyclerView recyclerView;
    private List<FamousClinic> famousClinics;
    private FamousClinicAdapter adapter;
    private ZebraLayout zebraLayout;
    private String url;

    public FamousClinicModuleView(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        // The list is created here rather than where it is declared, so it stays null until the
        // view is built.
        famousClinics = new ArrayList<>();
        View view = inflater.inflate(R.layout.module_1103010, null);
        recyclerView = (ZRecyclerView) view.findViewById(R.id.rv);
        zebraLayout = (ZebraLayout) view.findViewById(R.id.zr);
        recyclerView.addItemDecoration(new GridSpacingDecoration(1, context.getResources().getColor(R.color.colorLine)));
        // Two items per row; the adapter position still maps straight to an index in
        // famousClinics.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FamousClinicAdapter(famousClinics, context);
        recyclerView.setAdapter(adapter);
        recyclerView.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The whole clinic object travels as a Serializable extra rather than just an id.
                FamousClinic famousClinic = famousClinics.get(vh.getAdapterPosition());
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_FAMOUS_CLINIC", famousClinic);
                startActivityWithBundle(FamousDepActivity.class, bundle);
            }
        });
        zebraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the last setDatas call gave no url, tapping the header does nothing.
                if (!TextUtils.isEmpty(url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_URL", url);
                    startActivityWithBundle(FamousClinicListActivity.class, bundle);
                }
            }
        });
        return view;
    }

    @Override
    public void setModuleHeight(int height) {

    }

    public void setDatas(List<FamousClinic> vInfos,String url){
        this.url = url;
        this.famousClinics.clear();
        // Clearing and refilling keeps valid the list reference the adapter was built with, which
        // reassigning the field would not.
        this.famousClinics.addAll(vInfos);

        adapter.notifyDataSetChanged();
    }

    public void setTitle(String title) {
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
