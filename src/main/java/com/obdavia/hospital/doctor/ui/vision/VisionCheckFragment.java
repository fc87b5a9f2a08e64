/*
 * Runs an acuity test on a VisionView that points a symbol in one of four directions, coded 0 to
 * 3, at a numeric grade. The user answers by swiping on the view or by tapping one of four
 * direction buttons. Each answer is appended to results, which is rescanned after every answer.
 * Three right answers in a row move the view to its next grade; a fourth miss opens
 * VisionCheckResultActivity with a float under "key". A SignalEvent from the default EventBus
 * resets the view to grade 40.
 */
package com.obdavia.hospital.doctor.ui.vision;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.VisionCheckBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.eventbus.SignalEvent;
import com.obdavia.hospital.uicore.widget.VisionView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>描述：视力检测</p>
 */
public class VisionCheckFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_big) TextView tvBig;
    @BindView(R.id.vv) VisionView vv;
    @BindView(R.id.tv_small) TextView tvSmall;
    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.top) TextView top;
    @BindView(R.id.left) TextView left;
    @BindView(R.id.right) TextView right;
    @BindView(R.id.bottom) TextView bottom;
    Unbinder unbinder;

    private VisionCheckAdapter adapter;
    /**
     * Answers since the last grade change or test end; the adapter renders this same list, so it
     * must be notified after every change.
     */
    private List<VisionCheckBean> results = new ArrayList<>();

    @Subscribe
    public void onEvent(SignalEvent signalEvent) {
        vv.setDir(new Random().nextInt(4));
        vv.setGrade(40);
        tvBig.setText(4.0f + "");
        tvSmall.setText("" + VisionView.GRADE_SCALES.get(40));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vision_check, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        left.setOnClickListener(this);
        right.setOnClickListener(this);
        top.setOnClickListener(this);
        bottom.setOnClickListener(this);

        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new VisionCheckAdapter(results, activity);
        rv.setAdapter(adapter);

        vv.setDir(new Random().nextInt(4));
        vv.setOnListener(new VisionView.OnVisionListener() {
            @Override
            public void onSwipe(int dir) {
                // The swiped direction uses the same 0 to 3 codes as the view, so it is compared
                // directly. The scoring loop below matches the one in onClick, and the two must
                // change together.
                VisionCheckBean result = new VisionCheckBean();
                result.isRight = dir == vv.getDir();
                results.add(result);
                adapter.notifyDataSetChanged();
                // right counts the run of right answers since the last miss, while wrong counts
                // every miss in the list. Because the list is cleared whenever a threshold is hit,
                // a threshold can only be reached at the newest entry. For R, W, R, R, R the run
                // reaches 3 on the fifth answer; for W, R, W, R, W, W the fourth miss comes on the
                // sixth.
                boolean continuous = true;
                int right = 0, wrong = 0;
                // 连续答对3次进入下一级，答错4次显示结果
                outter:
                for (VisionCheckBean bean : results) {
                    if (bean.isRight) {
                        continuous = true;
                    } else {
                        wrong++;
                        if (wrong == 4) {
                            results.clear();
                            adapter.notifyDataSetChanged();
                            int curGrade = vv.getGrade();
                            Bundle bundle = new Bundle();
                            // At grade 40, the grade onEvent starts from, its own scale is
                            // reported. From any other grade the scale stored for curGrade - 1 is
                            // sent, for example the entry for 44 after a failure at 45.
                            if (curGrade == 40) {
                                float result1 = VisionView.GRADE_SCALES.get(curGrade);
                                bundle.putFloat("key", result1);
                            } else {
                                float result1 = VisionView.GRADE_SCALES.get(curGrade - 1);
                                bundle.putFloat("key", result1);
                            }
                            goTo(VisionCheckResultActivity.class, bundle);
                            // Resets the view right away, so the fragment is ready for a new run
                            // when the result screen closes.
                            onEvent(null);
                            continuous = false;
                            right = 0;
                            wrong = 0;
                            break outter;
                        }
                        continuous = false;
                        right = 0;
                    }
                    if (bean.isRight && continuous) {
                        if (++right == 3) {
                            vv.nextGrade();
                            results.clear();
                            adapter.notifyDataSetChanged();
                            break outter;
                        }
                    }
                }
                // Picks a fresh direction for the next symbol in every case, including after a
                // grade change or a reset.
                dir = new Random().nextInt(4);
                vv.setDir(dir);
            }

            @Override
            public void onGradeChanged(int lastGrade, int curGrade, float scale, boolean over) {
                if (!over) {
                    tvBig.setText(((curGrade / 10f)) + "");
                    tvSmall.setText(scale + "");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putFloat("key", scale);
                    goTo(VisionCheckResultActivity.class, bundle);
                    onEvent(null);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        VisionCheckBean result = new VisionCheckBean();
        // Buttons map to direction codes as right 0, bottom 1, left 2, top 3; an unknown id leaves
        // isRight untouched.
        int dir = vv.getDir();
        switch (view.getId()) {
            case R.id.top:
                result.isRight = dir == 3;
                break;
            case R.id.left:
                result.isRight = dir == 2;
                break;
            case R.id.right:
                result.isRight = dir == 0;
                break;
            case R.id.bottom:
                result.isRight = dir == 1;
                break;
            default:
                break;
        }
        results.add(result);
        adapter.notifyDataSetChanged();
        // Identical to the scoring in onSwipe, thresholds included; keep the two in step.
        boolean continuous = true;
        int right = 0, wrong = 0;
        // 连续答对3次进入下一级，答错4次显示结果
        outter:
        for (VisionCheckBean bean : results) {
            if (bean.isRight) {
                continuous = true;
            } else {
                wrong++;
                if (wrong == 4) {
                    results.clear();
                    adapter.notifyDataSetChanged();
                    int curGrade = vv.getGrade();
                    Bundle bundle = new Bundle();
                    if (curGrade == 40) {
                        float result1 = VisionView.GRADE_SCALES.get(curGrade);
                        bundle.putFloat("key", result1);
                    } else {
                        float result1 = VisionView.GRADE_SCALES.get(curGrade - 1);
                        bundle.putFloat("key", result1);
                    }
                    goTo(VisionCheckResultActivity.class, bundle);
                    onEvent(null);
                    continuous = false;
                    right = 0;
                    wrong = 0;
                    break outter;
                }
                continuous = false;
                right = 0;
            }
            if (bean.isRight && continuous) {
                if (++right == 3) {
                    vv.nextGrade();
                    results.clear();
                    adapter.notifyDataSetChanged();
                    break outter;
                }
            }
        }
        dir = new Random().nextInt(4);
        vv.setDir(dir);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so the subscription spans the whole fragment
        // lifetime rather than only the visible view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null; they are bound again by the next onCreateView.
        unbinder.unbind();
    }
}
