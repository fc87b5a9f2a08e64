/*
 * Shows a floor guide as one flat list: a header with the building name, then a floor row and an
 * introduction row for each floor. View types 1, 2 and 3 choose the header, floor and introduction
 * layouts and holders, and positions map back to floors by (position - 1) / 2. Tapping a floor row
 * flips that floor's isClose flag and rebinds the whole list, which switches its arrow and hides
 * or shows its introduction. The header takes its name from the first floor item.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.FloorGuideChild;
import com.obdavia.hospital.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 院内导航
 */
public class FloorGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Floors in display order; never null after construction, because a null list is replaced by
     * an empty one.
     */
    private List<FloorGuideChild> items;
    private LayoutInflater inflater;

    public FloorGuideAdapter(Context context, List<FloorGuideChild> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Two rows per floor plus the header: 3 floors give 7 rows, and an empty list gives only
        // the header.
        int count = items.size();
        count *= 2;
        count++;
        return count;
    }

    // one building header, then a floor row and its introduction row per item
    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 1), odd positions are floor rows (type 2) and even
        // positions after 0 are introduction rows (type 3); for example, positions 3 and 4 are the
        // floor and introduction rows of the second floor.
        if (position == 0) {
            return 1;
        } else if (position % 2 == 1) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // vh stays null for any view type other than 1 to 3, which are the only values
        // getItemViewType returns.
        RecyclerView.ViewHolder vh = null;
        View viewItem = null;
        switch (viewType) {
            case 1:
                viewItem = inflater.inflate(R.layout.item_floor_building, parent, false);
                vh = new BuildingViewHolder(viewItem);
                break;
            case 2:
                viewItem = inflater.inflate(R.layout.item_floor_floor, parent, false);
                vh = new FloorViewHolder(viewItem);
                break;
            case 3:
                viewItem = inflater.inflate(R.layout.item_floor_introduce, parent, false);
                vh = new IntroduceViewHolder(viewItem);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header reads the first floor's building name; with an empty list data is null and
        // the header title is blank.
        final FloorGuideChild data = items.isEmpty() ? null : items.get(0);
        switch (getItemViewType(position)) {
            case 1:
                BuildingViewHolder buildingViewHolder = (BuildingViewHolder) holder;
                buildingViewHolder.title.setText(data == null ? "" : data.buildingName);
                break;
            case 2:
                // Floor rows sit at odd positions: position 3 gives index (3 - 1) / 2 = 1.
                final FloorGuideChild floorData = items.get((position - 1) / 2);
                FloorViewHolder floorViewHolder = (FloorViewHolder) holder;
                floorViewHolder.title.setText(floorData.name);

                // isClose true means the introduction is hidden, and the down arrow shows; an open
                // floor shows the upward arrow.
                if (floorData.isClose) {
                    floorViewHolder.arrowIcon.setImageResource(R.drawable.down);
                } else {
                    floorViewHolder.arrowIcon.setImageResource(R.drawable.upward);
                }

                floorViewHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag lives on the item, so it survives view recycling;
                        // notifyDataSetChanged rebinds every row, which refreshes this arrow and
                        // the visibility of the introduction row below.
                        floorData.isClose = !floorData.isClose;
                        notifyDataSetChanged();
                    }
                });
                break;
            case 3:
                // Introduction rows sit at even positions: position 4 gives (4 - 1) / 2 = 1 by
                // integer division, the same floor as position 3.
                final FloorGuideChild introduceData = items.get((position - 1) / 2);
                IntroduceViewHolder introduceViewHolder = (IntroduceViewHolder) holder;
                introduceViewHolder.title.setText(introduceData.remarks);

                // GONE removes the text from layout, so a closed floor shows only its floor row.
                if (introduceData.isClose) {
                    introduceViewHolder.title.setVisibility(View.GONE);
                } else {
                    introduceViewHolder.title.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Holds the header title; each of the three holders looks up its views by id once, when it is
     * created, so binding only sets content.
     */
    public class BuildingViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public BuildingViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    /**
     * The container takes the tap that toggles the floor, and arrowIcon shows whether the floor is
     * open.
     */
    public class FloorViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RelativeLayout container;
        public ImageView arrowIcon;

        public FloorViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv);
            container = (RelativeLayout) itemView.findViewById(R.id.rl);
            arrowIcon = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    public class IntroduceViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public IntroduceViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv);
        }
    }

}
