/*
 * Shows one famous department or clinic with its doctors, and opens a doctor's home page when a
 * doctor is tapped. The launching extras carry a FamousDep, a FamousClinic, or both. The
 * department is used when present, otherwise the clinic, and that object's hospitalId drives the
 * presenter's single load. showDepDetail then fills the header from the returned info, choosing
 * labels by whether a department was passed, and refills the doctor list that the click handler
 * reads from.
 */
package com.obdavia.hospital.doctor.ui.find;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.DepDetail;
import com.obdavia.hospital.core.entry.DepInfo;
import com.obdavia.hospital.core.entry.FamousClinic;
import com.obdavia.hospital.core.entry.FamousDep;
import com.obdavia.hospital.core.entry.FamousDoc;
import com.obdavia.hospital.core.presenter.department.DepDetailPresenter;
import com.obdavia.hospital.core.view.department.DepDetailView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.index.DoctorHomePageActivity;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.melvarex.base.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 名医科室/门诊详情
 */
public class FamousDepActivity extends BaseActivity implements DepDetailView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_dep_name)
    TextView tvDepName;
    @BindView(R.id.tv_dep_level)
    TextView tvDepLevel;
    @BindView(R.id.tv_dep_hos)
    TextView tvDepHos;
    @BindView(R.id.tv_dep_des)
    TextView tvDepDes;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    private FamousDocAdapter adapter;
    /**
     * When dep is non-null the screen is treated as a department for both the load and the header;
     * otherwise it is treated as the clinic in clinic.
     */
    private FamousDep dep;
    private FamousClinic clinic;
    private DepDetailPresenter presenter;
    /**
     * The same list object given to the adapter; showDepDetail refills it in place so the click
     * positions index current rows.
     */
    private List<FamousDoc> doctors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_dep);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        presenter=new DepDetailPresenter(this);
        Bundle bundle = getIntent().getExtras();
        // getSerializable returns null for a missing key, and the branch at the end of onCreate
        // relies on that to choose between the two.
        dep = (FamousDep) bundle.getSerializable("BUNDLE_FAMOUS_DEP");
        clinic = (FamousClinic) bundle.getSerializable("BUNDLE_FAMOUS_CLINIC");
        doctors=new ArrayList<>();
        adapter=new FamousDocAdapter(doctors,mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter(){

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The doctor goes under DoctorHomePageActivity's own key constant, so sender and
                // receiver use one name.
                FamousDoc doc=doctors.get(vh.getAdapterPosition());
                Bundle bundle=new Bundle();
                bundle.putSerializable(DoctorHomePageActivity.EXTRA_DOCTOR,doc );
                go(DoctorHomePageActivity.class,bundle);
            }
        });
        // A department wins when both extras are present. If neither was passed, clinic is also
        // null and the else branch throws.
        if (dep != null) {
            presenter.loadDepDetail(dep.hospitalId);
        } else {
            presenter.loadDepDetail(clinic.hospitalId);
        }
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showDepDetail(DepDetail depDetail) {
        // When hospitalInfo is null the header keeps its layout contents and only the doctor list
        // is updated.
        DepInfo depInfo = depDetail.hospitalInfo;
        if (depInfo != null) {
            // Both branches set the same title, name, type and image. They differ only in the
            // third line, which is the attached hospital for a department and a prefixed address
            // for a clinic, and in the label before the introduction.
            if (dep != null) {
                titleBar.setTitle(depInfo.name);
                tvDepName.setText(depInfo.name);
                tvDepLevel.setText(depInfo.type);
                tvDepHos.setText(depInfo.attachedHospital);
                // TextUtils.isEmpty is true for null or "", so a missing introduction shows only
                // the label instead of the label followed by "null". The text is parsed as HTML,
                // so markup in the introduction is rendered.
                tvDepDes.setText(Html.fromHtml(TextUtils.isEmpty(depInfo.introduction)?"科室介绍:":"科室介绍:"+depInfo.introduction));
                // The same placeholder drawable is passed for both the loading and the failure
                // image.
                ImageLoader.load2(mContext,depInfo.image,R.drawable.img_placeholde,R.drawable.img_placeholde,iv);
            } else {
                titleBar.setTitle(depInfo.name);
                tvDepName.setText(depInfo.name);
                tvDepLevel.setText(depInfo.type);
                tvDepHos.setText("地址:"+depInfo.address);
                tvDepDes.setText(Html.fromHtml(TextUtils.isEmpty(depInfo.introduction)?"诊所介绍:":"诊所介绍:"+depInfo.introduction));
                ImageLoader.load2(mContext,depInfo.image,R.drawable.img_placeholde,R.drawable.img_placeholde,iv);
            }
        }

        // A null doctor list keeps the previous rows, while an empty one clears them.
        if(depDetail.listDoctor!=null){
            doctors.clear();
            doctors.addAll(depDetail.listDoctor);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showLoading() {
        hideProg();
    }
}
