/*
 * Renders calendar cells from a DateInfo list. A cell with DXcoin 0 is a plain day showing its day
 * number, and a cell with any other DXcoin shows "+" followed by that value. Each cell's height is
 * set to one seventh of the screen width. Taps on plain cells go to OnItemClickListener with the
 * DateInfo and its position.
 */
package com.obdavia.hospital.doctor.adapter.advice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.DateInfo;
import com.obdavia.hospital.doctor.R;

import java.util.List;

public class SignCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<DateInfo> dates;
    private LayoutInflater inflater;

    private OnItemClickListener clickListener;

    /**
     * The list is kept by reference, and getItemCount and getItemViewType read it directly.
     */
    public SignCalendarAdapter(List<DateInfo> dateInfos, Context context) {
        this.dates = dateInfos;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // getItemViewType returns 0x0102 for a nonzero DXcoin; every other type uses the plain day
        // layout.
        if (viewType == 0x0102) {
            View view = inflater.inflate(R.layout.item_sign_date_layout, parent, false);
            holder = new SignDateHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_normal_date_layout, parent, false);
            holder = new DateHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        final DateInfo date = dates.get(position);
        // Cell height is width / 7, so a 1080 px wide screen gives 154 px tall cells, while the
        // cell width follows MATCH_PARENT.
        final int width = context.getResources().getDisplayMetrics().widthPixels;

        switch (type) {
            case 0x0101:
                DateHolder dateHolder = (DateHolder) holder;
                dateHolder.rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (width / 7)));
                // A day of 0 shows blank text instead of "0".
                dateHolder.dateText.setText(date.day == 0 ? "" : String.valueOf(date.day));

                // Only normal cells are clickable, and a listener must be set via
                // setOnItemClickListener before one is tapped. The position passed is the one
                // captured at bind time.
                dateHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemClick(date, position);
                    }
                });
                break;
            case 0x0102:
                SignDateHolder signDateHolder = (SignDateHolder) holder;
                signDateHolder.rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (width / 7)));
                // These cells show no day number, only the coins, so DXcoin 5 shows "+5"; they get
                // no click listener.
                signDateHolder.coinText.setText("+"+date.DXcoin);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only exactly 0 gives the plain type, so a negative DXcoin is also drawn as a coin cell.
        if (dates.get(position).DXcoin == 0) {
            return 0x0101;
        }
        return 0x0102;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(DateInfo date, int pos);
    }

    public class DateHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootLayout;
        private TextView dateText;

        public DateHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.root_linear);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }

    public class SignDateHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootLayout;
        private TextView coinText;

        public SignDateHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.root_linear);
            coinText = (TextView) itemView.findViewById(R.id.tv_coin);

        }
    }
}
