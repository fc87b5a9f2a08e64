/*
 * Draws a step-count bar chart as a list, one PedoMeterItemBean per row. Each bar's width is the
 * row's steps divided by maxSteps, scaled to two thirds of the screen width. The mode chosen at
 * construction decides whether a row is labelled with a weekday string or a day of the month.
 * setMaxSteps changes the scale for rows bound after the call.
 */
package com.obdavia.hospital.doctor.adapter.clinic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obdavia.hospital.core.entry.PedoMeterItemBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.PedometerItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

import org.joda.time.DateTime;

public class PedometerAdapter extends BaseRecyclerAdapter<PedoMeterItemBean> {

    private int mode = 2;//2 week, 3 month
    /**
     * This is the step count that maps to a full-width bar. Rows bound later in month mode hide
     * their bar when it is 0.
     */
    private int maxSteps;//最大步数

    /**
     * Two thirds of the screen width in pixels, minus 20. On a 1080-pixel-wide screen this is
     * 1080*2/3-20 = 700.
     */
    private int barMaxWidth;//进度最大宽度

    public PedometerAdapter(Context context,List<PedoMeterItemBean> datas,int mode,int maxSteps) {
        super(datas, context);
        this.mode = mode;
        this.maxSteps = maxSteps;

        barMaxWidth = context.getResources().getDisplayMetrics().widthPixels*2/3-20;
    }

    public void setMaxSteps(int maxSteps){
        this.maxSteps = maxSteps;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_pedometer;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        PedometerItemBinding binding = (PedometerItemBinding) android.databinding.DataBindingUtil.bind(holder.itemView);

        final PedoMeterItemBean data = mDatas.get(position);
        // The bean is also passed to the layout's data variable, so expressions in the layout can
        // read its fields.
        binding.setPedoMeterItem(data);

        int step = data.stepCount;

        // Only modes 2 (week) and 3 (month) set any views. For other values the row is left as it
        // was inflated or last bound.
        switch (mode){
            case 2://一周
                binding.tvTime.setText(data.analyzeWeek);
                // A zero-step row hides its label and bar with INVISIBLE rather than GONE, so the
                // row keeps its height and the rows stay aligned.
                if(step == 0){
                    binding.tvStep.setVisibility(View.INVISIBLE);
                    binding.barView.setVisibility(View.INVISIBLE);
                }else{
                    binding.tvStep.setVisibility(View.VISIBLE);
                    binding.barView.setVisibility(View.VISIBLE);
                    // The factors of 10 and 0.1f cancel out, leaving step/maxSteps as a float. For
                    // example, 5000 of 10000 steps gives 0.5, so with a 700-pixel maximum the bar
                    // is 350 pixels wide.
                    float percent = step*10/0.1f/(maxSteps*10/0.1f);
                    ViewGroup.LayoutParams layoutParams = binding.barView.getLayoutParams();
                    int w = (int) (percent*barMaxWidth);
                    // Widths below 10 pixels are raised to 10, so a very small but non-zero count
                    // still shows a visible bar.
                    layoutParams.width = w<10?10:w;
                    binding.barView.setLayoutParams(layoutParams);
                    binding.tvStep.setText(step+"步");
                }
                break;
            case 3://一月

                long dt = data.analyzeDate;

                // analyzeDate is treated as epoch milliseconds by Joda-Time, and the label shows
                // only the day of the month in the device's default zone, for example "15日".
                DateTime dateTime = new DateTime(dt);
                binding.tvTime.setText(dateTime.dayOfMonth().get()+"日");

                if(step == 0){
                    binding.tvStep.setVisibility(View.INVISIBLE);
                    binding.barView.setVisibility(View.INVISIBLE);
                }else{
                    // When maxSteps is zero there is no scale to divide by, so the row hides its
                    // label and bar.
                    if(maxSteps == 0){
                        binding.tvStep.setVisibility(View.INVISIBLE);
                        binding.barView.setVisibility(View.INVISIBLE);
                    }else{
                        binding.tvStep.setVisibility(View.VISIBLE);
                        binding.barView.setVisibility(View.VISIBLE);
                        float percent = step*10/0.1f/(maxSteps*10/0.1f);
                        ViewGroup.LayoutParams layoutParams1 = binding.barView.getLayoutParams();
                        int w1 = (int) (percent*barMaxWidth);
                        layoutParams1.width = w1<10?10:w1;
                        binding.barView.setLayoutParams(layoutParams1);
                        binding.tvStep.setText(step+"步");
                    }
                }
                break;
        }
    }
}
