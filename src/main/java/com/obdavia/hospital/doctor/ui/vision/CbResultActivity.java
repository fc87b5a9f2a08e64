/*
 * Scores a color-blindness test and shows the result. The answer list arrives as a serializable
 * extra, and each correct CbBean adds 20 points. The total picks a label and a description through
 * two switch lookups. The same list is shown in a five-column grid through ColorBlindAdapter.
 * Leaving by the back key or by the title bar's left button posts a SignalEvent on the default
 * EventBus.
 */
package com.obdavia.hospital.doctor.ui.vision;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.CbBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.eventbus.SignalEvent;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：色盲检测结果</p>
 */
public class CbResultActivity extends BaseActivity {
    @BindView(R.id.title_bar) Titlebar titleBar;
    @BindView(R.id.tv_df) TextView tvDf;
    @BindView(R.id.tv_a) TextView tvA;
    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.tv_des) TextView tvDes;

    /**
     * Answers passed in by the caller; the adapter is given this same list.
     */
    private ArrayList<CbBean> cbBeans;
    private ColorBlindAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cb_result);
        ButterKnife.bind(this);

        // A missing "list" extra yields null, which takes the finishLayout branch instead of
        // showing a result.
        cbBeans = (ArrayList<CbBean>) getIntent().getExtras().getSerializable("list");
        if (cbBeans == null) {
            finishLayout();
        } else {
            titleBar.setOnTitleBarListener(this);
            // Five answers give a score of 0 to 100 in steps of 20; for example, three right out
            // of five gives 60. A list longer than five can pass 100, and both lookups then return
            // an empty string.
            int df = 0;
            for (CbBean bean : cbBeans) {
                if (bean.isRight) {
                    df += 20;
                }
            }
            tvDf.setText(df + "");
            tvA.setText(getResultLabel(df));
            tvDes.setText(getResultDescription(df));

            rv.setLayoutManager(new GridLayoutManager(this, 5));
            adapter = new ColorBlindAdapter(cbBeans, true, this);
            rv.setAdapter(adapter);
        }
    }

    /**
     * Returns the normal label only for a perfect 100, the suspected label for 0 to 80 in steps of
     * 20, and an empty string for any other score.
     */
    private String getResultLabel(int df) {
        String label = "";
        switch (df) {
            case 100:
                label = "正常";
                break;
            case 0:
            case 20:
            case 40:
            case 60:
            case 80:
                label = "疑是";
                break;
            default:
                break;
        }
        return label;
    }

    /**
     * Splits the scores below 100 three ways: 0 to 40 mean a high chance of color blindness, 60
     * asks for more tests, and 80 asks for one retest. Unknown scores give an empty string.
     */
    private String getResultDescription(int df) {
        String des = "";
        switch (df) {
            case 100:
                des = "恭喜您，您没有色盲的症状";
                break;
            case 0:
            case 20:
            case 40:
                des = "您有很大概率是色盲患者";
                break;
            case 60:
                des = "您有患色盲的可能，多测试几次吧";
                break;
            case 80:
                des = "您刚才状态不好，再测试一次吧";
                break;
            default:
                break;
        }
        return des;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the activity finishes itself here. A
        // SignalEvent is built for EventBus.getDefault().post; VisionCheckFragment.onEvent takes that type.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new SignalEvent());
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onTitleBarLeftClick() {
        super.onTitleBarLeftClick();
        // Sends the same SignalEvent as the back-key path, after the base class's own handling of
        // the click.
        EventBus.getDefault().post(new SignalEvent());
    }
}
