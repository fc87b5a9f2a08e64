/*
 * Shows famous doctors in a vertical list under a titled header. Tapping a doctor opens their home
 * page, and tapping the header opens a full doctor list. It inflates the same layout as the clinic
 * module but uses a linear manager instead of a grid. getContentView must run before setDatas or
 * setShowTitle, since it creates the list, adapter and header; setDatas refills the list in place
 * and keeps the url for the header click.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.entry.FamousDoc;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.find.FamousDocAdapter;
import com.obdavia.hospital.doctor.ui.find.FamousDocListActivity;
import com.obdavia.hospital.doctor.ui.index.DoctorHomePageActivity;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import java.util.ArrayList;
import java.util.List;

public class FamousDocModuleView extends ModuleView {
    private ZRecyclerView recyclerView;
    private List<FamousDoc> famousDocs;
    private FamousDocAdapter adapter;
    private ZebraLayout zebraLayout;
    private String url;

    public FamousDocModuleView(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        // Allocated only when the view is built, so calling setDatas before getContentView has no
        // list to fill.
        famousDocs = new ArrayList<>();
        View view = inflater.inflate(R.layout.module_1103010, null);
        recyclerView = (ZRecyclerView) view.findViewById(R.id.rv);
        zebraLayout = (ZebraLayout) view.findViewById(R.id.zr);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new FamousDocAdapter(famousDocs, context);
        recyclerView.setAdapter(adapter);
        recyclerView.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                FamousDoc vInfo = famousDocs.get(vh.getAdapterPosition());
                Bundle bundle = new Bundle();
                // The doctor is passed under the key that DoctorHomePageActivity defines for it.
                bundle.putSerializable(DoctorHomePageActivity.EXTRA_DOCTOR, vInfo);
                startActivityWithBundle(DoctorHomePageActivity.class,bundle);
            }
        });
        zebraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null url from setDatas turns the header tap into a no-op.
                if (!TextUtils.isEmpty(url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_URL", url);
                    startActivityWithBundle(FamousDocListActivity.class,bundle);
                }
            }
        });
        return view;
    }

    @Override
    public void setModuleHeight(int height) {

    }

    public void setDatas(List<FamousDoc> vInfos,String url) {
        this.url = url;
        this.famousDocs.clear();
        // The adapter holds this same list object, so the list is refilled in place before
        // notifying.
        this.famousDocs.addAll(vInfos);

        adapter.notifyDataSetChanged();
    }


    public void setTitle(String title) {
        // An empty title keeps whatever title the header already shows.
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
