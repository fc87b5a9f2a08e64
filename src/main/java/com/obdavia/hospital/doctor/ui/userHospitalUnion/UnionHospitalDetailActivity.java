/*
 * Fetches and shows the details of one hospital in a union. The launching intent supplies a
 * UnionHospitalItemBean under "bean", and only its hospitalId is used, to request a
 * UnionHospitalDetailBean from HospitalRepository. When the result arrives, showDetail copies the
 * name, type, build date, address, phone and remarks into the zebra rows and the remark text.
 */
package com.obdavia.hospital.doctor.ui.userHospitalUnion;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.UnionHospitalDetailBean;
import com.obdavia.hospital.core.entry.UnionHospitalItemBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

public class UnionHospitalDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar titleBar;

    @BindView(R.id.zr_name)
    ZebraLayout zrName;

    @BindView(R.id.zr_type)
    ZebraLayout zrType;

    @BindView(R.id.zr_time)
    ZebraLayout zrTime;

    @BindView(R.id.zr_address)
    ZebraLayout zrAddress;

    @BindView(R.id.zr_mobile)
    ZebraLayout zrMobile;

    @BindView(R.id.tv_remark)
    TextView tvRemark;


    private UnionHospitalItemBean item;
    private HospitalRepository api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_union_hospital_detail);
        ButterKnife.bind(this);

        // Must be created before loadDetail runs, because loadDetail reads both api and item.
        api = new HospitalRepository();
        item = (UnionHospitalItemBean) getIntent().getExtras().getSerializable("bean");
        titleBar.setOnTitleBarListener(this);

        loadDetail();
    }

    private void loadDetail() {
        api.getUnionHospitalDetail(item.hospitalId).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                // Adding the Disposable to mCompositeDisposable lets the request be disposed
                // together with the activity's other subscriptions.
                mCompositeDisposable.add(d);
            }

            @Override
            public void error(String err) {
                // On failure only a toast appears, and the rows keep whatever the layout gave
                // them.
                toast(err);
            }

            @Override
            public void next(Object o) {
                // The result arrives untyped and is cast. A response of any other type would throw
                // ClassCastException here.
                setDetail((UnionHospitalDetailBean) o);
            }

            public void setDetail(UnionHospitalDetailBean detail) {
                showDetail(detail);
            }
        });
    }

    private void showDetail(UnionHospitalDetailBean bean) {
        // Values are passed on unchanged, including null.
        zrAddress.setRightInfo(bean.hospitalAddress);
        zrMobile.setRightInfo(bean.phone);
        zrName.setRightInfo(bean.hospitalName);
        zrType.setRightInfo(bean.hospitalType);
        zrTime.setRightInfo(bean.build_date);
        tvRemark.setText(bean.hospitalremarks);
    }
}
