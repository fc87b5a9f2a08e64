/*
 * Measures heart rate with the camera and shows it as a number and a line chart. With the torch
 * on, each preview frame becomes one average red value. A drop below the mean of the last four
 * values counts as a beat. Each window of two seconds or more becomes a beats-per-minute figure,
 * which is smoothed over the last three accepted figures and plotted. Every fifth plotted point
 * opens the result screen. onViewCreated registers the surface callback and the wake lock,
 * onResume opens the camera and starts the timer, the surface callbacks start the preview, and
 * onPause releases it all; measurement state lives in static fields.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.heartrate;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.ProgressWheel;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class HeartRateCheckFragment extends BaseFragment {


    @BindView(R.id.sf)
    SurfaceView sf;
    @BindView(R.id.tv_data)
    TextView tvData;
    Unbinder unbinder;
    @BindView(R.id.iv_heart)
    ImageView ivHeart;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.pw)
    ProgressWheel pw;
    @BindView(R.id.rl_camera)
    RelativeLayout rlCamera;
    @BindView(R.id.sb_des)
    StateButton sbDes;
    @BindView(R.id.sb_history)
    StateButton sbHistory;

    @BindView(R.id.line_chart)
    LineChart lineChart; // 心率折线图
    private int progress;
    /**
     * The single Timer lives for the whole fragment. onResume schedules a new task on it each
     * time, because a TimerTask can be scheduled only once, and onDestroy cancels it for good.
     */
    private Timer timer = new Timer();
    private TimerTask task;
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so the progress
     * updates run there rather than on the timer thread.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Progress stops at 90 so that only addHeartRatePoint shows 100. With the first tick
            // at 1000 ms and one every 800 ms, tick 90 lands at 1000 + 89 × 800 = 72200 ms.
            if (progress < 90) {
                progress++;
                pw.setProgress(progress);
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_heart_rate_check, container, false);
        // The Unbinder returned here is what clears the bound view fields and click listeners.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 实例化图表 为图表绘制数据和样式
        lineChartInit();


        /* ===================以下为配置预览相关数据和界面===================== */

        // 配置预览
        previewHolder = sf.getHolder();
        // surfaceCreated uses the camera opened in onResume to attach this holder as the preview
        // display.
        previewHolder.addCallback(surfaceCallback);
        // Older platform versions need this surface type for camera preview; newer ones ignore it.
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // 配置WakeLock 保持屏幕常亮
        final PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // The lock keeps the screen fully on during measurement. It is acquired in onResume and
        // released in onPause, so these calls must stay paired.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onResume() {
        super.onResume();

        try {
            pw.setMax(100);
            pw.setRimColor(getResources().getColor(R.color.colorGray));
            progress = 0;
            pw.setProgress(0);
            // The placeholder stays until the first smoothed reading replaces it.
            tvData.setText("000");
            wakeLock.acquire();

            // Camera.open throws a RuntimeException when the camera is busy or access is denied,
            // which lands in the catch block below and shows the permission dialog.
            camera = Camera.open();

            // Starts the first measurement window; no rate is computed until two seconds have
            // passed.
            previousTime = System.currentTimeMillis();

            task = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    progressHandler.sendMessage(message);
                }
            };
            // The first tick comes after 1 s, then one every 800 ms, each driving progressHandler.
            timer.schedule(task, 1000, 800);
        } catch (Exception e) {
            // 权限没开启
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setTitleText("提示");
            dialog.setInfoText("检测到您尚未允许相机权限，是否打开以便测量心率?");
            dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onSure() {
                    // Opens this app's system details page so the user can grant the camera
                    // permission.
                    Intent localIntent = new Intent();
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    startActivity(localIntent);
                }

                @Override
                public void onCancle() {

                }
            });
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onPause() {
        super.onPause();

        wakeLock.release();

        // Cancelling only the task stops the progress ticks but keeps the Timer usable for the
        // next onResume.
        if (task != null) {
            task.cancel();
        }

        if (camera != null) {
            // The callback is cleared before stopPreview and release so no frame reaches
            // previewCallback for a released camera. Setting camera to null makes surfaceChanged
            // skip it.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private static int lastReading;
    /**
     * GREEN means the reading is above the running mean, RED means below; only a GREEN-to-RED
     * switch counts as a beat.
     */
    public enum Trend {
        GREEN, RED
    }
    /**
     * Kept as a double so that dividing by the window length keeps fractions before the result is
     * truncated to whole beats per minute.
     */
    private static double beatCount = 0;
    /**
     * Start in milliseconds of the current measurement window; reset after each accepted or
     * rejected rate.
     */
    private static long previousTime = 0L;
    private static Trend trend = Trend.GREEN;
    /**
     * Ring of the last three accepted rates; zero slots are unfilled and are skipped when
     * averaging.
     */
    private static final int[] results = new int[3];
    private static int resultIndex = 0;
    /**
     * Ring of the last four frame readings; zero slots are unfilled and are skipped when
     * averaging.
     */
    private static final int[] averaging = new int[4];
    private static int averagingIndex = 0;
    private static double trendRatio = 1;
    /**
     * Frames that arrive while one is still being processed are dropped. Every return path after
     * the compareAndSet must reset this flag, or all later frames are ignored.
     */
    private static final AtomicBoolean frameBusy = new AtomicBoolean(false);

    // 预览监听
    private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

        @Override
        public void onPreviewFrame(byte[] data, Camera cam) {
            // These checks throw before frameBusy is taken, so a bad frame cannot leave the flag
            // set.
            if (data == null) throw new NullPointerException();
            Camera.Size size = cam.getParameters().getPreviewSize();
            if (size == null) throw new NullPointerException();
            if (!frameBusy.compareAndSet(false, true)) return;
            int width = size.width;
            int height = size.height;

            /* ======以下为具体检测心率的代码====== */

            int imgAvg = YuvRedUtils.averageRed(data.clone(), height, width);
            lastReading = imgAvg;
            // 手指没有完全覆盖相机镜头
            if (imgAvg == 0 || imgAvg == 255) {
                frameBusy.set(false);
                return;
            }

            // Mean of the filled slots only. With {210, 212, 208, 0} the total is 630 over 3
            // slots, so the mean is 210. On the very first frame the mean is 0 and any valid
            // reading counts as GREEN.
            int averageArrayCount = 0;
            int averageTotal = 0;
            int averageArrayAvg = 0;
            for (int i = 0; i < averaging.length; i++) {
                if (averaging[i] > 0) {
                    averageTotal += averaging[i];
                    averageArrayCount++;
                }
            }
            if (averageArrayCount > 0) {
                averageArrayAvg = averageTotal / averageArrayCount;
            }

            // A reading equal to the mean keeps the current trend. Consecutive RED frames add one
            // beat only, since the count rises only when the trend changes.
            Trend newTrend = trend;
            if (imgAvg < averageArrayAvg) {
                // 血液产生波动时产生脉冲
                newTrend = Trend.RED;
                if (newTrend != trend) {
                    beatCount++;
                    trendRatio = 0;
                }
            } else if (imgAvg > averageArrayAvg) {
                newTrend = Trend.GREEN;
            }

            // The index wraps before the write, so it stays in 0..3. The current reading is stored
            // after the comparison, so it does not shift its own mean.
            if (averagingIndex == averaging.length) averagingIndex = 0;
            averaging[averagingIndex] = imgAvg;
            averagingIndex++;

            // 更新当前波动趋势
            if (newTrend != trend) {
                trend = newTrend;
            }

            // 计算频率并绘制
            double totalTimeInSecs = (System.currentTimeMillis() - previousTime) / 1000d;
            if (totalTimeInSecs >= 2) {
                int beatsPerMinute = (int) ((beatCount / totalTimeInSecs) * 60d);

                // Out-of-range rates and readings under 200 discard the whole window's beats and
                // start a new window. For example, 0 beats in 2 s gives 0 and is rejected, while 1
                // beat in 2 s gives exactly 30 and passes.
                if (beatsPerMinute < 30 || beatsPerMinute > 180 || imgAvg < 200) {
                    previousTime = System.currentTimeMillis();
                    beatCount = 0;
                    frameBusy.set(false);
                    return;
                }

                // 使用一个简单的FIR过滤器 以减少抖动↓
                if (resultIndex == results.length) resultIndex = 0;
                results[resultIndex] = beatsPerMinute;
                resultIndex++;

                int resultCount = 0;
                int resultTotal = 0;
                for (int i = 0; i < results.length; i++) {
                    if (results[i] > 0) {
                        resultTotal += results[i];
                        resultCount++;
                    }
                }

                // 成功得到一个稳定数值
                int beatsFinalValue = resultTotal / resultCount;

                // 通知UI进行数据展示
                Log.e("线程", Thread.currentThread().getName());
                tvData.setText("" + beatsFinalValue);
                addHeartRatePoint(beatsFinalValue);

                // Starts the next window only after a rate has been accepted and plotted.
                previousTime = System.currentTimeMillis();
                beatCount = 0;
            }

            frameBusy.set(false);
        }
    };

    // 预览回调
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // 一些无关紧要的错误 直接捕获并忽略掉
            try {
                // If onResume could not open the camera, camera is null here, and the resulting
                // exception is swallowed by the catch.
                camera.setPreviewDisplay(previewHolder);
                camera.setPreviewCallback(previewCallback);
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                // The torch lights the fingertip held over the lens so that pulse-driven
                // brightness changes show up in the frames.
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH); // 开启闪光灯
                Camera.Size optimalSize = chooseOptimalPreviewSize(width, height, parameters);
                // If no supported size fits the surface, the camera keeps its current preview
                // size.
                if (optimalSize != null) parameters.setPreviewSize(optimalSize.width, optimalSize.height);

                camera.setParameters(parameters);
                // Starting the preview begins delivery of frames to previewCallback.
                camera.startPreview();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    };

    /**
     * 从支持的尺寸列表中选择不超过给定宽高的最小尺寸
     */
    private static Camera.Size chooseOptimalPreviewSize(int width, int height, Camera.Parameters parameters) {
        Camera.Size result = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (size.width <= width && size.height <= height) {
                if (result == null) result = size;
                else {
                    int resultArea = result.width * result.height, newArea = size.width * size.height;
                    if (newArea < resultArea) result = size;
                }
            }
        }
        return result;
    }

    /**
     * Static so the surface and preview callbacks and the lifecycle methods share one camera,
     * holder and lock, including across fragment instances.
     */
    private static PowerManager.WakeLock wakeLock = null;
    private static SurfaceHolder previewHolder = null;
    private static Camera camera = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling the Timer ends its thread; it cannot be scheduled again after this.
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
    }


    /**
     * 实例化图表 设置表格背景、X轴、Y轴
     */
    private void lineChartInit() { // 心率图表属性设置
        // 基本样式
        lineChart.setDrawGridBackground(false); // 网格
        lineChart.getDescription().setEnabled(false); // no description text
        // 图表将在x轴上显示最大值9
        lineChart.setVisibleXRangeMaximum(9);
        lineChart.setVisibleYRangeMaximum(200, YAxis.AxisDependency.LEFT);
        // 添加空 LineData
        LineData data = new LineData();
        // An empty LineData is installed so that addHeartRatePoint always finds data and only has
        // to create the data set on its first call.
        lineChart.setData(data);

        // 配置坐标轴基本信息
        XAxis xl = lineChart.getXAxis();
        YAxis leftAxis = lineChart.getAxisLeft();
        xl.setEnabled(false); // 不展示X轴数据
        leftAxis.setEnabled(false); // 不展示Y轴数据
        xl.setDrawGridLines(false);

        //右侧的坐标不显示数据
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Appends one smoothed rate to the chart and keeps the newest points in view. Called from the
     * preview callback on every accepted window.
     */
    public void addHeartRatePoint(int beatsFinalValue) {
        LineData data = lineChart.getData();
        if (data != null) {
            int index = getLastDataSetIndex(data); // 最后一个折线
            // Returns null while the chart has no data set yet, so the first call creates and adds
            // one at index 0.
            LineDataSet lineSet = (LineDataSet) data.getDataSetByIndex(index);
            if (lineSet == null) {
                lineSet = createDataSet();
                data.addDataSet(lineSet);
            }

            // The entry count before adding becomes the new point's x value, so the points sit at
            // x = 0, 1, 2, and so on.
            int count = lineSet.getEntryCount();
            data.addEntry(new Entry(count, beatsFinalValue), index);
            lineChart.notifyDataSetChanged(); // 让图表查看有关数据更改
            // 在当前范围之前 将可见视图范围 缩放到给定数
            lineChart.setVisibleXRangeMaximum(6);
            // 移动视图到X位置
            lineChart.moveViewTo(data.getEntryCount() - 7, 50f, YAxis.AxisDependency.LEFT);

            // 每累计5个点结束一次检测 跳转到结果页
            if ((count + 1) % 5 == 0)
            {
                pw.setProgress(100);
                Bundle bundle = getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putInt("BUNDLE_RESULT", beatsFinalValue);
                goTo(HeartRateResultActivity.class, bundle);
            }
        }
    }

    /**
     * 创建折线数据集
     */
    private LineDataSet createDataSet() {
        // MPAndroid的一条折线的对象
        LineDataSet set = new LineDataSet(null, "心率");
        set.setAxisDependency(YAxis.AxisDependency.LEFT); // 设置折线依赖的坐标轴
        set.setColor(Color.rgb(255, 152, 0));
        set.setCircleColor(Color.rgb(255, 152, 0));
        set.setValueTextSize(12f);//设置折线点的文字大小
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);   //设置折线条转折点为圆滑过渡
        return set;
    }

    /**
     * 获得最后一条折线的索引
     */
    private int getLastDataSetIndex(LineData data) {
        int count = data.getDataSetCount();
        // Returns 0 for an empty chart, which is also the index the first added set will take.
        return count > 0 ? count - 1 : 0;
    }

    @OnClick({ R.id.sb_des, R.id.sb_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_des:
                goTo(HeartRateDesActivity.class);
                break;
            case R.id.sb_history:
                // The history screen gets the fragment's arguments when there are any; otherwise
                // it opens without extras.
                Bundle bundle = getArguments();
                if (bundle != null) {
                    goTo(HeartRateHistoryActivity.class, bundle);
                } else {
                    goTo(HeartRateHistoryActivity.class);
                }
                break;
            default:
                break;
        }
    }
}
