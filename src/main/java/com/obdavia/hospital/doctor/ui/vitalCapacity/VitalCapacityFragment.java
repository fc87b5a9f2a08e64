/*
 * Runs a lung-capacity test screen: loud microphone readings spin an image and feed a live bar
 * chart, and the spin's duration becomes the result. The monitor's reading thread calls addVolume
 * for every level and posts message 0 when a read is loud. The handler then records the start time
 * and starts SpinRunnable, which launches threads that raise and lower angularSpeed while it
 * advances the angle. When the speed drains without a new loud read, message 2 opens
 * VCResultActivity. The paused flag, set in onPause, ends every loop.
 */
package com.obdavia.hospital.doctor.ui.vitalCapacity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

/**
 * description:肺活量视图
 */

public class VitalCapacityFragment extends BaseFragment {


    /**
     * 保持转速阶段已经过的时钟数(每次100ms)
     */
    private int tickCount;

    /**
     * ivProgress是否已达到峰值
     */
    private boolean peaked;
    @BindView(R.id.iv)
    ImageView iv;
    Unbinder unbinder;
    @BindView(R.id.barChart)
    BarChart barChart;

    /**
     * ivProgress角度
     */
    private float angle;

    /**
     * ivProgress转速,值越大,转的越快
     */
    private volatile float angularSpeed = 1.0f;

    /**
     * 用来控制ivProgress转圈时的暂停
     */
    private boolean paused;

    /**
     * ivProgress是否正在自转
     */
    private boolean spinning;

    /**
     * 是否测量中,用于控制ivProgress升速
     */
    private boolean measuring;


    /**
     * ivProgress开始转的时间点
     */
    private long startTime;

    /**
     * 用于标识ivProgress是否已经开始转了,如果为true,则说明还没开始转
     */
    private boolean startTimePending = true;

    private AudioLevelMonitor recorder;
    /**
     * Bound to the looper of the thread that constructs the fragment; messages 0 and 3 come from
     * AudioLevelMonitor, and 1 and 2 come from the spin threads.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0://检测到音量超过阈值
                    // Only the first loud read after startTimePending is set records the start
                    // time, so the result measures from the first loud breath.
                    if (startTimePending) {
                        //更新ivProgress的转动开始时间
                        startTime = System.currentTimeMillis();
                        startTimePending = false;
                    }
                    // reset() sets measuring true and nothing here clears it, so every loud read
                    // marks a peak.
                    if (VitalCapacityFragment.this.measuring) {
                        if (!peaked) {
                            peaked = true;
                        }
                        //重新计时
                        if (tickCount > 0) {
                            // Zeroing tickCount makes WarmupRunnable hold the current speed for
                            // another three 100 ms ticks.
                            tickCount = 0;
                        }
                        //前面停止了自旋，重新开始转
                        if (!spinning) {
                            // spinning is cleared only by message 2 or by a paused WarmupRunnable,
                            // so a new SpinRunnable starts only after one of those.
                            spinning = true;
                            new Thread(new SpinRunnable()).start();
                        }
                    }
                    break;
                case 1://ivProgress转动
                    iv.setRotation(angle);
                    break;
                case 2://ivProgress停止，跳转到结果页面
                    // Elapsed milliseconds since the first loud read; for example 8000 ms stores a
                    // result of 2000.
                    int secondsElapsed = (int) (System.currentTimeMillis() - startTime);
                    spinning = false;
                    Bundle bun = getArguments();
                    if (bun == null) {
                        bun = new Bundle();
                    }
                    startTimePending = true;
                    //结果取耗时(毫秒)的四分之一
                    bun.putInt("BUNDLE_RESULT", secondsElapsed / 4);
                    goTo(VCResultActivity.class, bun);
                    activity.finish();
                    break;
                case 3:
                    // Reached when startRecording throws; confirming opens this app's system
                    // settings page and finishes the activity, and cancelling does nothing.
                    ConfirmDialog dialog = new ConfirmDialog(activity);
                    dialog.setTitleText("提示");
                    dialog.setInfoText("检测到您尚未允许录音权限，是否打开以便测量肺活量?");
                    dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onSure() {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            activity.finish();
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    break;
            }
            return false;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vc_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recorder = AudioLevelMonitor.getInstance(handler);
        reset();
        setupChart();
        // Each level the monitor reads becomes one bar through addVolume.
        recorder.setListener(new AudioLevelMonitor.VolumeListener() {
            @Override
            public void onVolumeChanged(int volume) {
                addVolume(volume);
            }
        });
    }

    /**
     * 重置状态变量
     */
    public void reset() {
        // angularSpeed, tickCount and startTimePending are left as they are.
        paused = false;
        spinning = false;
        measuring = true;
        angle = 0f;
        peaked = false;
    }

    private void setupChart() {
        barChart.getDescription().setEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setPinchZoom(false);
        barChart.setScaleEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setNoDataText("暂无数据");
        XAxis xAxis = barChart.getXAxis();
        xAxis.setAxisMinimum(0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setSpaceTop(10f);
        // The left axis starts at 55, the monitor's quiet threshold, so only readings above it
        // rise above the bottom of the chart.
        leftAxis.setAxisMinimum(55);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        xAxis.setEnabled(false);
        leftAxis.setEnabled(false);

        // An empty BarData gives addVolume something to append to; if the chart had no data,
        // addVolume would skip every reading.
        barChart.setData(new BarData());

        barChart.setDragEnabled(false);
    }

    /**
     * 更新图表
     *
     * @param volume 音量
     */
    public void addVolume(int volume) {
        BarData data = barChart.getBarData();

        if (data != null) {
            // With no data set yet the index is 0, getDataSetByIndex returns null, and a new set
            // is created and added first.
            int curIndex = lastDataSetIndex(data);
            BarDataSet barDataSet = (BarDataSet) data.getDataSetByIndex(curIndex);
            if (barDataSet == null) {
                barDataSet = createDataSet();
                data.addDataSet(barDataSet);
            }
            int entryIndex = barDataSet.getEntryCount();
            BarEntry barEntry = new BarEntry(entryIndex, volume);
            data.addEntry(barEntry, curIndex);
            barChart.notifyDataSetChanged();

            barChart.setVisibleXRangeMaximum(15);

            // Showing at most 15 bars and moving to entryCount minus 16 keeps the newest bars in
            // view; after 40 reads the view starts at x = 24.
            barChart.moveViewTo(data.getEntryCount() - 16, 50f, YAxis.AxisDependency.LEFT);
        }
    }

    /**
     * 获取最后一个dataSet的index，如果没有得dataSet，则index为0
     */
    private int lastDataSetIndex(BarData data) {
        int lastDataSetIndex = data.getDataSetCount();
        if (lastDataSetIndex > 0) {
            lastDataSetIndex--;
        } else {
            lastDataSetIndex = 0;
        }
        return lastDataSetIndex;
    }

    private BarDataSet createDataSet() {
        ArrayList<BarEntry> values = new ArrayList<>();
        BarDataSet set = new BarDataSet(values, "肺活量");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(Color.rgb(16, 154, 34));
        set.setValueTextSize(12f);
        set.setDrawValues(false);
        return set;
    }

    @Override
    public void onStart() {
        super.onStart();
        paused = false;
        // onStart always restarts sampling, so after a stop and start onResume sees paused false
        // and does not start it twice.
        recorder.start2();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts recording when the fragment was paused without being stopped.
        if (paused) {
            paused = false;
            recorder.start2();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the monitor and setting paused ends the reading loop and every spin thread at
        // its next check.
        recorder.stop();
        paused = true;
    }

    @Override
    public void onDestroy() {
        // Releasing clears the single monitor so the next fragment gets one built with its own
        // handler.
        recorder.release();
        super.onDestroy();
    }

    /**
     * 先保持转速几个周期，再逐步降速；期间再次达到峰值则重新开始，否则停止转圈
     */
    class WarmupRunnable implements Runnable {
        @Override
        public void run() {
            //保持转速，每个周期100ms
            while (tickCount <= 2 && !paused) {
                // Holds speed while tickCount is at most 2, which from 0 is three 100 ms ticks; a
                // loud read resets tickCount and extends the hold.
                tickCount++;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Clearing peaked ends RotationRunnable's loop, so only deceleration runs from here.
            peaked = false;
            //逐渐降低转速，直至停止或再次达到峰值
            while (angularSpeed > 0 && !peaked && !paused) {
                synchronized (VitalCapacityFragment.this) {
                    // At 0.4 per 100 ms, a top speed near 10.2 drains in about 26 ticks, roughly
                    // 2.6 s, unless a loud read sets peaked again.
                    angularSpeed -= 0.4;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (peaked) {//达到最大值后重新开始启动
                // A loud read during deceleration starts a new hold and acceleration pair while
                // SpinRunnable keeps turning.
                new Thread(new WarmupRunnable()).start();
                new Thread(new RotationRunnable()).start();
            } else if (paused) {
                // Interrupted by a pause: allow a later loud read to start spinning again.
                spinning = false;
            } else {//停止转圈
                // Message 2 ends the test; spinning stays true until the handler clears it.
                handler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * 逐步加速
     */
    class RotationRunnable implements Runnable {
        @Override
        public void run() {
            //逐步提高转速，直至达到最大值或者停止
            while (peaked && !paused) {
                synchronized (VitalCapacityFragment.this) {
                    // Adding only while the speed is at most 10 caps it; from 1.0 the last step
                    // goes from 9.8 to about 10.2.
                    if (angularSpeed <= 10) {
                        angularSpeed += 0.4;
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 让ivProgress转起来
     * 启动降速和加速线程，并不断按转速累加angle，
     * 通过handler.sendEmptyMessage(1)刷新ivProgress的角度
     */
    class SpinRunnable implements Runnable {
        @Override
        public void run() {
            new Thread(new WarmupRunnable()).start();
            new Thread(new RotationRunnable()).start();
            while (spinning && !paused) {
                angle = angle + angularSpeed;
                // The angle moves by the current speed every 5 ms, so a speed of 1.0 is about 200
                // degrees per second, and passing 360 wraps it to 1.
                if (angle > 360) {
                    angle = 1;
                }
                handler.sendEmptyMessage(1);
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
