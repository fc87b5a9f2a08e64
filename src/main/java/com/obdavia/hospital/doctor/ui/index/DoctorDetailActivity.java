/*
 * Shows one doctor's profile. onCreate reads a serialized Doctor from the launching intent under
 * "BUNDLE_DOCTOR", fills the header from it at once, and asks DoctorDetailPresenter for more
 * detail by doctorId. The presenter answers through the DoctorDetailView callbacks, where
 * showDoctorDetail fills in the counts and refills the evaluation list the adapter shares. Tapping
 * the consult text prepares a confirm dialog whose sure action either launches another installed
 * app or opens a download page in a browser. The presenter is released in onDestroy.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Doctor;
import com.obdavia.hospital.core.entry.DoctorDetail;
import com.obdavia.hospital.core.entry.Evalutaion;
import com.obdavia.hospital.core.presenter.index.DoctorDetailPresenter;
import com.obdavia.hospital.core.view.index.DoctorDetailView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.EvaluationAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.melvarex.base.util.AppUtils;
import com.melvarex.base.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DoctorDetailActivity extends BaseActivity implements DoctorDetailView{

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.netScrollView)
    NestedScrollView netScrollView;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_posi_title)
    TextView tvPosiTitle;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.tv_countOrder)
    TextView tvCountOrder;
    @BindView(R.id.tv_countExperts)
    TextView tvCountExperts;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_consult)
    TextView tvConsult;
    @BindView(R.id.zl_evaluate)
    ZebraLayout zlEvaluate;
    @BindView(R.id.tv_skilled)
    TextView tvSkilled;

    private DoctorDetailPresenter presenter;
    private Doctor doctor;
    private EvaluationAdapter adapter;
    private List<Evalutaion>evaluations;

    /**
     * The bundle key must match the one the list screen writes, and initViews runs before the load
     * call so the adapter already exists when results arrive.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_detail);
        ButterKnife.bind(this);
        presenter = new DoctorDetailPresenter(this);
        Bundle bundle = getIntent().getExtras();
        doctor = (Doctor) bundle.getSerializable("BUNDLE_DOCTOR");
        initViews();
        presenter.loadDoctorDetail(doctor.doctorId);
    }
    private void initViews(){
        titleBar.setOnTitleBarListener(this);
        rv.setFocusable(false);
        // The adapter keeps this same list instance, so later updates clear and refill it in place
        // and then notify the adapter, rather than replacing it.
        evaluations = new ArrayList<>();
        adapter = new EvaluationAdapter(evaluations,this);
        // A one-column grid lays the evaluations out as a single vertical list.
        rv.setLayoutManager(new GridLayoutManager(this,1));
        rv.setAdapter(adapter);
        if (doctor!=null){
            titleBar.setTitle(doctor.trueName);
            // Each text falls back to the placeholder "未填写" when its field is null or empty.
            tvName.setText(TextUtils.isEmpty(doctor.trueName)?"未填写":doctor.trueName);
            tvPosiTitle.setText(TextUtils.isEmpty(doctor.positionaltitlesName)?"未填写":doctor.positionaltitlesName);
            tvDepartment.setText(TextUtils.isEmpty(doctor.departmentsName)?"未填写":doctor.departmentsName);
            tvSkilled.setText(TextUtils.isEmpty(doctor.skilled)?"未填写":doctor.skilled);
            // Example: triagePrice "50" shows "50元/次", while an empty value leaves only the unit
            // "元/次".
            tvPrice.setText(TextUtils.isEmpty(doctor.triagePrice)?"元/次":doctor.triagePrice+"元/次");
            // head_portrait02 is used both while the photo loads and when loading fails.
            ImageLoader.load2(mContext,doctor.thumbnailIcon,R.drawable.head_portrait02,R.drawable.head_portrait02,ivHead);
        }
    }
    @Override
    public void showError(String error) {
        toast(error);
    }
    @Override public void showDoctorDetail(DoctorDetail detail) {
        // Example: countOrder "12" gives "问诊次数: 12", and an empty count keeps just the label.
        tvCountOrder.setText(TextUtils.isEmpty(detail.countOrder)?"问诊次数:":"问诊次数: "+detail.countOrder);
        tvCountExperts.setText(TextUtils.isEmpty(detail.countExperts)?"评价:":"评价: "+detail.countExperts);
        zlEvaluate.setRightInfo("("+detail.countExperts+")");
        // The shared list is replaced only when the response holds at least one evaluation.
        if (detail.ExpertsList.size()>0){
            evaluations.clear();
            evaluations.addAll(detail.ExpertsList);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_consult)
    public void onViewClicked() {
        // Opens the doctor app when it is installed, otherwise offers its download page
        if (AppUtils.isAppInstalled(mContext,"com.obdavia.doctor")){
            final ConfirmDialog dialog = new ConfirmDialog(mContext);
            dialog.setTitleText("提示");
            dialog.setInfoText("检测到您已经安装大兴掌上诊疗医生版,是否打开该应用以进行问诊");
            dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override public void onSure() {
                    // An explicit component plus the MAIN action and LAUNCHER category starts the
                    // named splash activity of the other package directly.
                    Intent intent=new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.LAUNCHER");
                    ComponentName cn=new ComponentName("com.obdavia.doctor","com.obdavia.doctor.acitvity.SplashActivity");
                    intent.setComponent(cn);
                    startActivity(intent);
                }

                @Override public void onCancle() {
                }
            });
        }else {
            final ConfirmDialog dialog = new ConfirmDialog(mContext);
            dialog.setTitleText("提示");
            dialog.setInfoText("检测到您尚未安装大兴掌上诊疗医生版,是否下载该应用以进行问诊");
            dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override public void onSure() {
                    // ACTION_VIEW with an http URI is handled by whatever browser the system
                    // resolves.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://dl.download.example/"));
                    mContext.startActivity(intent);
                }
                @Override public void onCancle() {
                }
            });
        }
    }
    @Override
    public void showMessage(String message) {
        showProg(message);
    }

    @Override
    public void showLoading() {
        hideProg();
    }

    /**
     * The null check covers a destroy that happens before onCreate assigned the presenter.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (presenter!=null){
            presenter.onDestroy();
        }
    }
}
