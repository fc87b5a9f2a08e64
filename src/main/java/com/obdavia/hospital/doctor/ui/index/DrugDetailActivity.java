/*
 * Shows one drug's header details (image, name, prices, stock, and OTC and insurance badges) above
 * three swipeable tabs: instructions, consultations and evaluations. The Drug is read from the
 * intent extras under BUNDLE_DRUG. The whole extras bundle is handed to every tab fragment as its
 * arguments, which is how each fragment gets the same drug.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Drug;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：药品详情
 */
public class DrugDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.iv_drug)
    ImageView ivDrug;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_otc)
    ImageView ivOtc;
    @BindView(R.id.iv_medical_insurance)
    ImageView ivMedicalInsurance;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_stock)
    TextView tvStock;

    /**
     * Pages in display order; index i pairs with pageTitles[i].
     */
    private List<Fragment> fragments;
    private String[] pageTitles = new String[]{"说明书", "用药咨询", "用药评价"};
    private Drug drug;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setOnTitleBarListener(this);
        // Extras must be present, and this same Bundle instance becomes every fragment's
        // arguments.
        Bundle bundle = getIntent().getExtras();
        drug = (Drug) bundle.getSerializable("BUNDLE_DRUG");
        fragments = new ArrayList<Fragment>();
        Fragment instructionsFragment = new DrugInstructionsFragment();
        Fragment consultationFragment = new DrugConsultationFragment();
        Fragment evaluteFragment = new DrugEvaluateFragment();
        fragments.add(instructionsFragment);
        fragments.add(consultationFragment);
        fragments.add(evaluteFragment);
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            fragment.setArguments(bundle);
        }
        // The adapter returns the prebuilt instances rather than creating a new fragment per
        // position.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles[position];
            }
        });
        // Runs after setAdapter so the tabs are created from the adapter's page titles.
        tablayout.setupWithViewPager(vp);
        // Without a drug, the header keeps its layout defaults.
        if (drug != null) {
            fillDrugInfo();
        }
    }


    private void fillDrugInfo() {
        if (!TextUtils.isEmpty(drug.drugName)) {
            titleBar.setTitle(drug.drugName);
        }
        // Strikes through the original price so it reads as the pre-discount price.
        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Placeholder and error both use img_bg2, so a missing URL or a failed load shows that
        // image.
        Glide.with(mContext).load(drug.imageUrl).fitCenter()
                .placeholder(R.drawable.img_bg2)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.img_bg2)
                .into(ivDrug);
        tvName.setText(TextUtils.isEmpty(drug.drugName) ? "" : drug.drugName);
        // Prices are strings wrapped as ￥…元; for example, "12.5" shows ￥12.5元, and an empty or
        // null price leaves the field blank.
        tvPrice.setText(TextUtils.isEmpty(drug.discountPrice) ? "" : "￥" + drug.discountPrice + "元");
        tvOriginPrice.setText(TextUtils.isEmpty(drug.originalPrice) ? "" : "￥" + drug.originalPrice + "元");
        // The stock label is always shown, with the value appended when there is one.
        tvStock.setText(TextUtils.isEmpty(drug.stock) ? "库存:" : "库存:" + drug.stock);
        // Only the exact string "1" shows the badge. null or any other value hides it and frees
        // its space (GONE).
        if ("1".equals(drug.isOtc)) {
            ivOtc.setVisibility(View.VISIBLE);
        } else {
            ivOtc.setVisibility(View.GONE);

        }
        if ("1".equals(drug.isMedicalInsurance)) {
            ivMedicalInsurance.setVisibility(View.VISIBLE);
        } else {
            ivMedicalInsurance.setVisibility(View.GONE);
        }
    }

}
