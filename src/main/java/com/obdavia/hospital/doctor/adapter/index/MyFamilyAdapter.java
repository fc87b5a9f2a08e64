/*
 * Lists families, each titled with its name and member count and holding a nested list of members
 * shown through FamilyMemberAdapter. Taps on a member row are reported through FamilyClickListener
 * with the family's position and the member's position inside it.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.core.entry.MyFamily;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemMyfamilyLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.List;

/**
 * 我的家庭
 */

public class MyFamilyAdapter extends BaseRecyclerAdapter<MyFamily> {
    public MyFamilyAdapter(List<MyFamily> list, Context mContext) {
        super(list, mContext);
    }

    /**
     * Public, and also set through setListener; it receives the group and child positions of
     * member taps.
     */
    public FamilyClickListener listener;

    public void setListener(FamilyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_myfamily_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, final int position) {
        ItemMyfamilyLayoutBinding binding = (ItemMyfamilyLayoutBinding) DataBindingUtil.bind(holder.itemView);
        MyFamily myFamily = mDatas.get(position);

        String title;
        if (myFamily.listFamilyMember != null) {
            // A family with three members is titled with its name followed by (3); a null member
            // list gets the zero-member suffix instead.
            title = myFamily.familyName + "(" + myFamily.listFamilyMember.size() + ")";
        } else {
            title = myFamily.familyName + "0人";
        }

        binding.family.setTitle(title);

        // Only families with at least one member get an inner layout manager, adapter and touch
        // listener; other rows have the adapter and listener cleared.
        if (myFamily.listFamilyMember != null && myFamily.listFamilyMember.size() > 0) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            FamilyMemberAdapter familyMemberAdapter =
                    new FamilyMemberAdapter(myFamily.listFamilyMember, mContext);
            binding.recyclerView.setAdapter(familyMemberAdapter);
            binding.recyclerView.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    super.onItemClick(vh);
                    // groupPosition is the family row captured at bind time, while childPosition
                    // comes from the tapped member's holder at tap time.
                    listener.onChildClick(position, vh.getAdapterPosition());
                }
            });
        } else {
            // Clearing the adapter and installing an empty touch listener keeps a recycled row
            // from showing or reporting the members of the family it showed before.
            binding.recyclerView.setAdapter(null);
            binding.recyclerView.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            });
        }
    }

    public interface FamilyClickListener {
        public void onChildClick(int groupPosition, int childPosition);
    }

}
