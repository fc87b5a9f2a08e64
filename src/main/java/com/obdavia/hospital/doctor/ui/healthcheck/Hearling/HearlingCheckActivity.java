/*
 * Runs an interactive tone test. The seek bar sets a frequency on the sine view, the arrow buttons
 * move it by fine or coarse steps, and Play starts the sine view, whose start and end callbacks
 * toggle the buttons and start or stop the tone player. While a tone plays, dragging is blocked
 * and only "heard" is enabled; each heard mark can widen the min–max range shown on the range
 * view, which starts at 2000–3000. Submit needs at least one heard mark and passes min and max,
 * along with the incoming extras, to the result page.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.Hearling;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.RangView;
import com.obdavia.hospital.uicore.widget.SinView;
import com.obdavia.hospital.uicore.widget.Titlebar;

/**
 * 听力测试页
 *
 */

public class HearlingCheckActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.tv_des)
    TextView tvDes;//按住对象
    @BindView(R.id.sv)
    SinView sv;//正弦波图
    @BindView(R.id.sb)
    SeekBar sb;//进度条
    @BindView(R.id.iv_left_fast)
    ImageView ivLeftFast;//向左快进
    @BindView(R.id.iv_left)
    ImageView ivLeft;//向左微进
    @BindView(R.id.tv_current_rate)
    TextView tvCurrentRate;//当前频率
    @BindView(R.id.iv_right)
    ImageView ivRight;//向右微进
    @BindView(R.id.iv_right_fast)
    ImageView ivRightFast;//向右快进
    @BindView(R.id.tv_hearl)
    TextView tvHearl;//听见
    @BindView(R.id.tv_play)
    TextView tvPlay;//播放
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;//下一步
    @BindView(R.id.tv_tl_min)
    TextView tvTlMin;//听力范围最小频率
    @BindView(R.id.tv_tl_max)
    TextView tvTlMax;//听力范围最大频率
    @BindView(R.id.rv)
    RangView rv;//频率范围
    @BindView(R.id.tv_submit)
    TextView tvSubmit;//提交


    private String[] hints=new String[]{"请点击'下一步'调整频率,点击'播放'进行测试","如果可以听到持续声音,请点击'听得见'"};
    private HearingTestHelper tonePlayer;
    /**
     * The starting range is 2000–3000; heard marks can only widen it, never narrow it.
     */
    private int minRate=2000;
    private int maxRate=3000;
    /**
     * Read by the seek bar's touch listener; false while a tone is playing.
     */
    private boolean seekEnabled=true;

    /**
     * Set by the first "heard" tap, even one inside the current range; submit is refused until
     * then.
     */
    private boolean rangeConfirmed;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hearling_check);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        tonePlayer =HearingTestHelper.getInstance();
        tonePlayer.checkHeadset(this);
        titleBar.setOnTitleBarListener(this);
        tvHearl.setOnClickListener(this);
        tvPlay.setOnClickListener(this);
        tvNextStep.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        ivLeftFast.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        ivRightFast.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        sb.setOnSeekBarChangeListener(this);
        sb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch, so dragging is blocked while a tone plays;
                // the arrow buttons are not disabled here.
                return !seekEnabled;
            }
        });

        sv.setOnSinviewListener(new SinView.OnSinViewListener() {
            @Override
            public void onStart() {
                // The "heard" button is re-enabled only here, so a heard mark always comes after a
                // played tone at the current rate.
                seekEnabled=false;
                tvDes.setText(hints[1]+"");
                tvPlay.setEnabled(false);
                tvNextStep.setEnabled(false);
                tvPlay.setBackground(getResources().getDrawable(R.drawable.point_gray));
                tvNextStep.setBackground(getResources().getDrawable(R.drawable.point_gray));

                tvHearl.setEnabled(true);
                tvHearl.setBackground(getResources().getDrawable(R.drawable.point_orange));
                tvSubmit.setEnabled(false);
                tvSubmit.setBackground(getResources().getDrawable(R.drawable.shap_gray));
                tonePlayer.playVoice(sv.getRate());
            }

            @Override
            public void onEnd() {
                seekEnabled=true;
                tvDes.setText(hints[0]+"");
                tvPlay.setEnabled(true);
                tvNextStep.setEnabled(true);
                tvPlay.setBackground(getResources().getDrawable(R.drawable.point_orange));
                tvNextStep.setBackground(getResources().getDrawable(R.drawable.point_orange));
                tvSubmit.setEnabled(true);
                tvSubmit.setBackground(getResources().getDrawable(R.drawable.selector_accent));
                // The tone stops when the sine view reports its end, and the controls and submit
                // become active again.
                tonePlayer.stopVoice();
            }
        });
        rv.setRang(minRate,maxRate);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        switch (seekBar.getId()) {
            case R.id.sb:
                // The progress value is passed to the sine view as the frequency; the label shows
                // the sine view's own rate.
                sv.setRate(i);
                tvCurrentRate.setText(sv.getRate() + "Hz");
                // Any change of frequency disables "heard" until the new frequency has been
                // played.
                tvHearl.setEnabled(false);
                tvHearl.setBackground(getResources().getDrawable(R.drawable.point_gray));
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    //进度每次增加的值
    private int stepRate(int i, boolean plus) {
        int rate = i;
        if (plus) {
            if (rate < 100) {
                rate += 10;
            } else if (rate < 500) {
                rate += 20;
            } else {
                rate += 50;
                rate = rate > 20000 ? 20000 : rate;
            }
        } else {
            if (rate > 1000) {
                rate -= 50;
            } else if (rate > 500) {
                rate -= 20;
            } else {
                rate -= 10;
            }
            rate = rate < 20 ? 20 : rate;
        }
        return rate;
    }

    //快进的值
    private int stepSizeFor( int rate) {
        int size = 50;
        if (rate >= 1000) {
            size = (rate / 1000 + 1) * 1000;
        } else if (rate >= 600) {
            size = 1000;
        } else if (rate >= 300) {
            size = 600;
        } else if (rate >= 100) {
            size = 300;
        } else if (rate >= 50) {
            size = 100;
        }
        return size;
    }

    //快退的值
    private int roundDown(int i) {
        // The rate is first truncated to thousands above 1000, hundreds above 100, and tens above
        // 10.
        int rate = i;
        if (rate > 1000) {
            int dif = rate % 1000;
            rate -= dif;
        } else if (rate > 100) {
            int dif = rate % 100;
            rate -= dif;
        } else if (rate > 10) {
            int dif = rate % 10;
            rate -= dif;
        }
        // The truncated rate then drops: 2500 becomes 2000 and then 1000, 1500 becomes 1000 and
        // then 600, 450 becomes 400 and then 100, and 150 becomes 100 and then 50. At 50 or less
        // the result is 20.
        return rate > 1000 ? (rate - 1000) : (rate > 600 ? (rate - 400) : (rate > 300 ? (rate - 300) : (rate > 100 ? (rate - 200) : (rate > 50 ? (rate - 50) : 20))));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_fast:
                sb.setProgress(roundDown(sv.getRate()));
                break;
            case R.id.iv_left:
                sb.setProgress(stepRate(sv.getRate(),false));
                break;
            case R.id.iv_right:
                sb.setProgress(stepRate(sv.getRate(),true));
                break;
            case R.id.iv_right_fast:
                sb.setProgress(stepSizeFor(sv.getRate()));
                break;
            case R.id.tv_next_step:
                // "Next step" moves the frequency down exactly like the fast-left button.
                sb.setProgress(roundDown(sv.getRate()));
                break;
            case R.id.tv_play:
                sv.startAnimation();
                break;
            case R.id.tv_hearl:
                rangeConfirmed=true;
                int rate=sv.getRate();
                // Only one side changes per tap, because of the else-if; a rate inside the range
                // only confirms it.
                if(rate<minRate){
                    tvTlMin.setText(rate+"Hz");
                    minRate=rate;
                }else if(rate>maxRate){
                    tvTlMax.setText(rate+"Hz");
                    maxRate=rate;
                }
                rv.setRang(minRate,maxRate);
                break;
            case R.id.tv_submit:
                if(!rangeConfirmed){
                    toast("您没有选择频率范围");
                    return;
                }
                Bundle extras = getIntent().getExtras();
                // A bundle is created when none exists, because the result page reads min, max and
                // the patient from it.
                if(extras==null)extras=new Bundle();
                extras.putInt("min",minRate);
                extras.putInt("max",maxRate);
                go(HearlResultActivity.class,extras);
                break;
        }
    }
    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        Bundle extras = getIntent().getExtras();
        // Opens the record list, forwarding the incoming extras when present.
        if(extras==null)
            go(HearlingRecordActivity.class);
        else
            go(HearlingRecordActivity.class,extras);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player obtained in onCreate.
        tonePlayer.release();
    }
}
