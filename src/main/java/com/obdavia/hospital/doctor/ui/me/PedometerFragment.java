/*
 * Shows pedometer statistics for the logged-in doctor, one week at a time. When the view is
 * created, the fragment loads data for the current moment. The left and right arrows move
 * currentDate by one week and load again. Each response fills the week label and the average
 * steps, distance and kcal texts. Empty values get a default, and values longer than four
 * characters are cut. The step list and its largest step count go to a PedometerAdapter. The
 * shared stepItems list is given to the adapter when it is first built and refilled in place on
 * later loads.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.PedoMeterBean;
import com.obdavia.hospital.core.entry.PedoMeterItemBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.PedometerAdapter;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class PedometerFragment extends PedometerBaseFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private PedometerAdapter adapter;
    /**
     * The instant whose epoch millis are sent as the date parameter. It is set to now in
     * onViewCreated and is only ever moved by whole weeks.
     */
    private DateTime currentDate;
    private HospitalRepository pedometerApi;
    private LoginInfo loginInfo;
    /**
     * This list is passed to the adapter when the adapter is built. Later loads clear and refill
     * this same list object rather than building a new one.
     */
    private List<PedoMeterItemBean> stepItems = new ArrayList<>();


    @Override
    public View createTopView() {
        // The view is inflated with a null root, so it is not attached here. The base class
        // decides where the returned view is placed.
        View view = inflater.inflate(R.layout.view_content_pedometer, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        return view;
    }

    @Override
    public View createBottomView() {
        return null;
    }

    @Override
    public View createTipsView() {
        return inflater.inflate(R.layout.view_tips_pedometer, null);
    }

    @Override
    public int getPeriodType() {
        // This value is sent to the API as a string with every request and also passed to the
        // adapter constructor.
        return 2;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // minusWeeks keeps the weekday and time of day. Each click steps exactly seven
                // days from the previous instant, and that new instant is what gets requested.
                currentDate = currentDate.minusWeeks(1);
                loadPedometerData(currentDate.getMillis() + "");
                break;
            case R.id.iv_right:
                currentDate = currentDate.plusWeeks(1);
                loadPedometerData(currentDate.getMillis() + "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        currentDate = DateTime.now();
        pedometerApi = new HospitalRepository();
        // The cached login supplies the doctorId sent with every pedometer request.
        // loadPedometerData relies on it being set here first.
        loginInfo = cacheStore.get(LoginInfo.class);

        loadPedometerData(currentDate.getMillis() + "");
    }

    private void loadPedometerData(String date) {
        // The request sends three arguments: the doctor id, the period type as text and the date
        // as an epoch-millis string.
        pedometerApi.getPedometerData(loginInfo.doctorId, getPeriodType() + "", date)
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object o) {
                        showStatistics((PedoMeterBean) o);
                    }

                    @Override
                    public void subscribe(Disposable dd) {
                        // The subscription is registered with the shared composite so it can be
                        // disposed with the fragment. The loading dialog then stays up until
                        // showStatistics or error dismisses it.
                        compositeDisposable.add(dd);
                        loadingDialog.show();
                    }

                    @Override
                    public void error(String msg) {
                        loadingDialog.dismiss();
                        showToast(msg);
                    }

                    public void showStatistics(PedoMeterBean bean) {
                        loadingDialog.dismiss();
                        // The week label is built as 第 followed by currentWeek and then 周.
                        dateText.setText("第" + bean.currentWeek + "周");

                        String avgStep = bean.avgStep;

                        // The value is cut as text, not rounded. For example, "12345" becomes
                        // "1234" and "3.14159" becomes "3.14". An empty or null value shows "0".
                        if (TextUtils.isEmpty(avgStep)) {
                            avgStep = "0";
                        } else {
                            if (avgStep.length() > 4) {
                                avgStep = avgStep.substring(0, 4);
                            }
                        }
                        stepsText.setText(avgStep + "");

                        String avgStepDistance = bean.avgStepDistance;

                        // The same four-character cut applies here, but the empty default is "0.0"
                        // instead of "0".
                        if (TextUtils.isEmpty(avgStepDistance)) {
                            avgStepDistance = "0.0";
                        } else {
                            if (avgStepDistance.length() > 4) {
                                avgStepDistance = avgStepDistance.substring(0, 4);
                            }
                        }
                        distanceText.setText(avgStepDistance + "");

                        String avgStepKcal = bean.avgStepKcal;
                        // The kcal value follows the same rule as distance: "0.0" when empty,
                        // otherwise at most four characters.
                        if (TextUtils.isEmpty(avgStepKcal)) {
                            avgStepKcal = "0.0";
                        } else {
                            if (avgStepKcal.length() > 4) {
                                avgStepKcal = avgStepKcal.substring(0, 4);
                            }
                        }
                        kcalText.setText(avgStepKcal + "");

                        // Largest step count in the list, handed to the adapter
                        int maxSteps = 0;

                        List<PedoMeterItemBean> listStepData = bean.listStepData;
                        if (!listStepData.isEmpty()) {
                            // A linear scan finds the largest stepCount. For example, counts 3000,
                            // 8000 and 5000 give 8000. An empty list leaves maxSteps at 0.
                            for (PedoMeterItemBean week :
                                    listStepData) {
                                maxSteps = week.stepCount > maxSteps ? week.stepCount : maxSteps;
                            }
                        }

                        // The list is cleared and refilled in place so the adapter, which was
                        // built with this list, sees the new entries.
                        stepItems.clear();
                        stepItems.addAll(listStepData);

                        // The first response creates the adapter. Later responses only update the
                        // max and notify, because the adapter already holds stepItems.
                        if (recyclerView.getAdapter() != null) {
                            adapter = (PedometerAdapter) recyclerView.getAdapter();
                            adapter.setMaxSteps(maxSteps);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter = new PedometerAdapter(activity, stepItems, getPeriodType(), maxSteps);
                            recyclerView.setAdapter(adapter);
                        }
                    }

                });
    }
}
