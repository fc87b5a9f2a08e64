/*
 * Renders HeartRateHistory rows. bind looks up each view inside the row, fills it from mDatas,
 * maps the numeric state and check-time codes through the two tables, and wires the delete icon to
 * the listener the activity sets. Codes outside a table's range show as empty text instead of
 * throwing.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.heartrate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.HeartRateHistory;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ParseUtils;

import java.util.List;

/**
 * description: 心率记录适配器. Each row shows the name, the rate with its state, when it was
 * measured and, in delete mode, a delete icon.
 */
public class HeartRateHistoryAdapter extends BaseRecyclerAdapter<HeartRateHistory> {

    /** heartRateState -1, 0 and 1, as the hand input computes it. */
    private static final String[] STATES = {"偏低", "正常", "偏高"};
    /** checkTime 1 to 4, as the hand input's measureTime codes them. */
    private static final String[] CHECK_TIMES = {"", "常规", "运动前", "运动后", "最大"};

    public interface OnDeleteListener {
        void onItemDelete(int pos);
    }

    /**
     * Null until setListener is called. Delete clicks do nothing meanwhile.
     */
    private OnDeleteListener listener;

    public HeartRateHistoryAdapter(List<HeartRateHistory> data, Context context) {
        super(data, context);
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_heart_rate_history;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        HeartRateHistory item = mDatas.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.name_text)).setText(TextUtils.isEmpty(item.trueName) ? "" : item.trueName);
        // Offset by one because the state runs from -1: -1 maps to index 0 and 1 maps to index 2.
        // Any other value shows nothing.
        String state = item.heartRateState >= -1 && item.heartRateState <= 1 ? STATES[item.heartRateState + 1] : "";
        ((TextView) view.findViewById(R.id.value_text)).setText(item.heartRate + "BPM " + state);
        // The > 0 check skips the empty placeholder at index 0, so 0 and out-of-range codes both
        // show nothing. For example, 3 shows the third label.
        String checkTime = item.checkTime > 0 && item.checkTime < CHECK_TIMES.length ? CHECK_TIMES[item.checkTime] : "";
        ((TextView) view.findViewById(R.id.time_text)).setText(
                ParseUtils.formatDate(item.createTime, "yyyy-MM-dd HH:mm") + " " + checkTime);
        View deleteView = view.findViewById(R.id.delete_view);
        // Visibility is set on every bind, in both directions, so recycled rows do not keep a
        // stale icon.
        deleteView.setVisibility(item.isShowDel ? View.VISIBLE : View.GONE);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position captured when the row was bound.
                    listener.onItemDelete(position);
                }
            }
        });
    }
}
