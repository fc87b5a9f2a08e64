/*
 * Shows groups in RecyclerView rows. Each row passes its Group to the layout's binding and also
 * sets the zebraLayout title in code.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.Group;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemGroupLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class GroupAdapter extends BaseRecyclerAdapter<Group> {

    public GroupAdapter(List<Group> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_group_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        ItemGroupLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
        Group group = mDatas.get(position);
        binding.setGroup(group);
        // The title is the name, two spaces and the count in parentheses; for example, a group
        // named Diabetes with groupCount 12 reads "Diabetes  (12)".
        binding.zebraLayout.setTitle(group.groupName + "  (" + group.groupCount + ")");
    }
}
