/*
 * Shows a horizontal strip of recommended doctors. Tapping a doctor opens DoctorDetailActivity
 * with that Doctor in the bundle, and tapping the title bar opens DoctorOnlineActivity. setDatas
 * refills, in place, the doctors list that getContentView gave RecDoctorAdapter, and hides the
 * title bar when the list is empty. getContentView must run before setDatas or setShowTitle.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.entry.Doctor;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.RecDoctorAdapter;
import com.obdavia.hospital.doctor.ui.index.DoctorDetailActivity;
import com.obdavia.hospital.doctor.ui.index.DoctorOnlineActivity;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendDoctorModuleView extends ModuleView {

    private ZRecyclerView recyclerView;
    /**
     * Only cleared and refilled after getContentView, so RecDoctorAdapter, which holds the same
     * list, sees each update after notifyDataSetChanged.
     */
    private List<Doctor> doctors;
    private RecDoctorAdapter adapter;
    private ZebraLayout zebraLayout;

    public RecommendDoctorModuleView(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        doctors = new ArrayList<>();
        View view = inflater.inflate(R.layout.module_800, null);
        recyclerView = (ZRecyclerView) view.findViewById(R.id.rv);
        zebraLayout = (ZebraLayout) view.findViewById(R.id.zr);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new RecDoctorAdapter(doctors, context);
        recyclerView.setAdapter(adapter);
        recyclerView.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                int adapterPosition = holder.getAdapterPosition();
                // The adapter position indexes doctors directly, because the adapter was built
                // over this list.
                Doctor doctor = doctors.get(adapterPosition);
                Bundle bundle = new Bundle();
                // putSerializable needs Doctor to be Serializable for the bundle to carry it.
                bundle.putSerializable("BUNDLE_DOCTOR",doctor);
                startActivityWithBundle(DoctorDetailActivity.class, bundle);
            }
        });

        zebraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DoctorOnlineActivity.class);
            }
        });
        return view;
    }

    @Override
    public void setModuleHeight(int height) {

    }

    /**
     * doctors must not be null, since size() is called on it first.
     */
    public void setDatas(List<Doctor> doctors) {
        int size = doctors.size();
        this.doctors.clear();
        this.doctors.addAll(doctors);
        adapter.notifyDataSetChanged();
        // An empty list hides the title bar, but nothing here shows it again for a later non-empty
        // list; setShowTitle(true) has to be called for that.
        if (size == 0) setShowTitle(false);
    }

    public void setTitle(String title) {
        // The null check covers calls made before getContentView, and an empty title keeps the
        // current one.
        if (zebraLayout != null && !TextUtils.isEmpty(title)) {
            zebraLayout.setTitle(title);
        }
    }

    public void setShowTitle(boolean show) {
        if (show) {
            // GONE removes the bar from layout entirely instead of leaving blank space.
            zebraLayout.setVisibility(View.VISIBLE);
        }else{
            zebraLayout.setVisibility(View.GONE);
        }
    }
}
