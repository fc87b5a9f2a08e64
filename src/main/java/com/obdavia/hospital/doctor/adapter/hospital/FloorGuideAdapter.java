/*
 * Shows each FloorGuide as a row that holds its own vertical list of FloorGuideChild entries. That
 * inner list is drawn by the FloorGuideAdapter of the index package.
 */
package com.obdavia.hospital.doctor.adapter.hospital;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;

import com.obdavia.hospital.core.entry.FloorGuide;
import com.obdavia.hospital.core.entry.FloorGuideChild;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemBuidingBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class FloorGuideAdapter extends BaseRecyclerAdapter<FloorGuide> {

    public FloorGuideAdapter(List<FloorGuide> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_buiding;
    }

    @Override
    public void bind(SimpleViewHolder holder, int viewType) {
        ItemBuidingBinding itemBinding = DataBindingUtil.bind(holder.itemView);
        FloorGuide guide = mDatas.get(viewType);
        List<FloorGuideChild> childLists = guide.childList;
        // Each bind writes the parent's name onto every child and sets isClose to true, so any
        // change to that flag is reset whenever the row is bound again.
        for (int i = 0; i < childLists.size(); i++) {
            childLists.get(i).buildingName = guide.name;
            childLists.get(i).isClose = true;
        }
        // A new layout manager and a new nested adapter are created on each bind, both built
        // around the child list just updated.
        itemBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        com.obdavia.hospital.doctor.adapter.index.FloorGuideAdapter floorGuideAdapter = new com.obdavia.hospital.doctor.adapter.index.FloorGuideAdapter(mContext, childLists);
        itemBinding.recyclerView.setAdapter(floorGuideAdapter);
    }


}
