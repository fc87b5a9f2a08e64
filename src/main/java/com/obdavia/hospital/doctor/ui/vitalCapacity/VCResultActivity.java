/*
 * Shows one vital-capacity result passed in through the intent, marks which of four bands it falls
 * in, and charts recent stored measurements. onCreate reads the result and an optional patient
 * from the extras, fills the name row and asks the presenter to load recent records. When the
 * presenter calls showLungCapacities, the list is padded to five entries and drawn by
 * setupBarChart and showBarData. Saving sends the name and result to the presenter, and
 * showLoadingState then opens the history screen. Whether patient is null decides throughout
 * whether the patient's userId or the logged-in doctor's doctorId is used.
 */
package com.obdavia.hospital.doctor.ui.vitalCapacity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.LungCapacity;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.LungCapacityEditPresenter;
import com.obdavia.hospital.core.view.index.LungCapacityView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.healthcheck.heartrate.AxisSuffixFormatter;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.obdavia.hospital.uicore.widget.SimpleEditDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.melvarex.base.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class VCResultActivity extends BaseActivity implements LungCapacityView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.iv_heart1)
    ImageView ivHeart1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv_heart2)
    ImageView ivHeart2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv_heart3)
    ImageView ivHeart3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.zl_name)
    ZebraLayout zlName;
    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.btn_save)
    StateButton btnSave;
    @BindView(R.id.iv_heart4)
    ImageView ivHeart4;
    @BindView(R.id.tv4)
    TextView tv4;
    /**
     * Kept so showLoadingState can pass the same extras on to the history screen.
     */
    private Bundle extras;
    /**
     * Stays 0 when there are no extras, because getInt returns 0 for a missing key.
     */
    private int result;
    private LoginInfo loginInfo;
    private LungCapacityEditPresenter presenter;
    /**
     * Null when no patient was passed; the screen then works on the logged-in doctor's own record.
     */
    private Patient patient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vcresult);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        // Supplies the fallback name and id used whenever patient is null.
        loginInfo = mCacheUtils.getData(LoginInfo.class);
        presenter = new LungCapacityEditPresenter(this);
        // Band labels in mL; they match the thresholds used to pick a marker below.
        tv1.setText("<1500");
        tv2.setText("1500-2500");
        tv3.setText("2500-4000");
        tv4.setText(">4000");
        extras = getIntent().getExtras();
        if (extras != null) {
            result = extras.getInt("BUNDLE_RESULT");
            patient = (Patient) extras.getSerializable("BUNDLE_PATIENT");
            // The name row shows trueName, or the formatted mobile number when trueName is empty.
            if (patient != null)
                zlName.setRightInfo(TextUtils.isEmpty(patient.trueName) ? AppUtils.formatMobile(patient.mobile) : patient.trueName);
            else
                zlName.setRightInfo(TextUtils.isEmpty(loginInfo.trueName) ? AppUtils.formatMobile(loginInfo.mobile) : loginInfo.trueName);
            tvData.setText(result + "");
            // Each band includes its lower bound and excludes its upper one, so only one marker is
            // made visible. For example, 2500 shows ivHeart3 and 4000 shows ivHeart4.
            if (result < 1500)
                ivHeart1.setVisibility(View.VISIBLE);
            else if (result >= 1500 && result < 2500)
                ivHeart2.setVisibility(View.VISIBLE);
            else if (result >= 2500 && result < 4000)
                ivHeart3.setVisibility(View.VISIBLE);
            else
                ivHeart4.setVisibility(View.VISIBLE);
        }
        // This runs even without extras; patient is then null, so the doctor's records are loaded.
        if (patient != null)
            presenter.loadRecentLungCapacities(patient.userId);
        else
            presenter.loadRecentLungCapacities(loginInfo.doctorId);
    }

    /**
     * Builds a static chart with no zoom or double-tap, then fills and animates it.
     */
    private void setupBarChart(List<LungCapacity> lungCapacities) {
        barChart.getDescription().setEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setPinchZoom(false);
        //设置是否可以缩放 x和y轴
        barChart.setScaleEnabled(false);
        //是否可以双击
        barChart.setDoubleTapToZoomEnabled(false);
        // 获取x轴
        XAxis xAxis = barChart.getXAxis();
        // The bars start at x = 1 in showBarData, so a minimum of 0 leaves room before the first
        // bar.
        xAxis.setAxisMinimum(0); //设置轴最小值
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置x轴的位置
        xAxis.setDrawGridLines(false); //不要线
        xAxis.setLabelCount(5); //设置x轴的数量

        //左侧y轴
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setAxisMinimum(0);
        axisLeft.setSpaceTop(15f);
        axisLeft.setValueFormatter(new AxisSuffixFormatter("mL"));
        // The y range is fixed at 0 to 10000 mL with five labels, so bar heights stay comparable
        // between loads.
        axisLeft.setAxisMaximum(10000);
        axisLeft.setLabelCount(5);
        //右侧y轴不显示
        barChart.getAxisRight().setEnabled(false);
        // Data is set before animateY so that the animation plays on the new bars.
        showBarData(lungCapacities);
        barChart.animateY(2000);

    }

    /**
     * Bar x positions run from 1. For example, three stored records plus two padding entries give
     * bars at x = 1 to 5. If the chart already has a data set, its values are replaced; otherwise
     * a new data set is built.
     */
    public void showBarData(List<LungCapacity> list) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            entries.add(new BarEntry(i + 1, list.get(i).lungValue));
        }

        // Reuse path: after swapping the values, both the data and the chart must be notified so
        // that axis ranges are recomputed.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(entries);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // The legend label reads "last five measurements".
            BarDataSet set1 = new BarDataSet(entries, "最近五次测量");
            set1.setColors(ColorTemplate.MATERIAL_COLORS);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            //数据文字大小
            data.setValueTextSize(10f);
            //数据格式化显示为整数，0不显示
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // A value of 0 gets no label, so empty bars stay blank. Other values lose
                    // their fraction; for example, 2350.7 is shown as 2350.
                    return value == 0 ? "" : (int) value + "";
                }
            });

            //放入图表中
            barChart.setData(data);
        }
    }

    @OnClick({R.id.zl_name, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zl_name:
                SimpleEditDialog inputDialog = new SimpleEditDialog(mContext) {
                    @Override
                    public String getTitle() {
                        return "请输入姓名";
                    }

                    @Override
                    public boolean validate(String value) {
                        // Every input is accepted here, including empty text; the save branch
                        // checks the name instead.
                        return true;
                    }
                };
                inputDialog.setListener(new SimpleEditDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String value) {
                        zlName.setRightInfo(value);
                    }
                });
                inputDialog.show();
                break;
            case R.id.btn_save:
                String name = zlName.getRightInfo();
                // Rejects an empty name, and also a name that is still the prompt text itself.
                if (TextUtils.isEmpty(name) || "请输入姓名".equals(name)) {
                    toast("请输入姓名");
                    return;
                }
                // A patient's record is saved under their userId with type 2, and the doctor's own
                // record under doctorId with type 1.
                if (patient != null)
                    presenter.saveLungCapacity(name, result, patient.userId, 2);
                else
                    presenter.saveLungCapacity(name, result, loginInfo.doctorId, 1);
                break;
        }
    }


    @Override
    public void showError(String errorMsg) {
        toast(errorMsg);
    }

    @Override
    public void showLungCapacities(List<LungCapacity> lungCapacities) {
        // Pads the list in place up to five entries, so it must support add. A list longer than
        // five is not trimmed.
        for (int i = lungCapacities.size(); i < 5; i++) {
            lungCapacities.add(new LungCapacity());
        }
        setupBarChart(lungCapacities);
    }

    /**
     * Reports the save as successful, opens the history screen, and finishes so that Back does not
     * return to this result. The patient's extras are forwarded only when a patient was given.
     */
    @Override
    public void showLoadingState() {
        toast("保存成功");
        if (patient != null)
            go(VCHistoryActivity.class, extras);
        else
            go(VCHistoryActivity.class);
        finish();
    }

    @Override
    public void showLungCapacityError(String error) {
        showProg(error);
    }

    /**
     * Hides the progress indicator opened by showLungCapacityError.
     */
    @Override
    public void hideLoadingState() {
        hideProg();

    }
}
