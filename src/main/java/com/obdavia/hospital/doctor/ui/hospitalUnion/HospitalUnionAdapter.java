/*
 * Shows hospital unions in a two-level expandable list. Each HospitalUnion is a group row with its
 * unionName and an arrow, and each entry of its listMyBrotherHospital list is a child row with its
 * hospitalName in a ZebraLayout. Group and child rows reuse convertView, with a holder stored in
 * the view tag so the view lookups run only when a row is first inflated. A tap on a child row is
 * passed on, with its group and child positions, to the listener given through
 * setOnChildClickListener.
 */
package com.obdavia.hospital.doctor.ui.hospitalUnion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.HospitalUnion;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import java.util.List;

public class HospitalUnionAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The adapter reads the caller's list directly, so changes to that list change what
     * getGroupCount and the row methods return on their next call.
     */
    private List<HospitalUnion> groups;
    /**
     * Stays null until setOnChildClickListener is called; child taps call it without a check, so
     * it needs to be set before child rows can be tapped.
     */
    private OnChildClickListener listener;


    public HospitalUnionAdapter(List<HospitalUnion> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A union whose hospital list is null reports zero children, so it still shows as a group
        // and expands to nothing.
        return groups.get(groupPosition).listMyBrotherHospital == null ? 0 : groups.get(groupPosition).listMyBrotherHospital.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).listMyBrotherHospital.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so an id names a row's place in the list, not the union shown
        // there.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart in each group: the first hospital of every union has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A view is inflated only when there is no recycled one; otherwise the holder saved in its
        // tag gives the cached TextView and ImageView.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.expandlist_group_layout, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_group_name);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The arrow is set on every call, because a recycled view may still show the arrow state
        // of the group it last displayed.
        if (isExpanded) {
            holder.arrowImage.setImageResource(R.drawable.down);
        } else {
            holder.arrowImage.setImageResource(R.drawable.upward);
        }
        holder.titleText.setText((groups.get(groupPosition)).unionName);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The same recycling scheme as getGroupView: inflate and cache the ZebraLayout once, then
        // read it back from the tag.
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dual_referral_hospital_layout, null);
            holder.zebraLayout = (ZebraLayout) convertView.findViewById(R.id.zl_hospital);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.zebraLayout.setTitle((groups.get(groupPosition).listMyBrotherHospital.get(childPosition)).hospitalName);
        // A fresh click listener is attached on each bind, so the captured positions always match
        // the row this recycled view shows now. For example, a view first used for (0, 2) and
        // later for (1, 0) reports (1, 0).
        holder.zebraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChildClick(groupPosition, childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the group row's views so they are looked up once per inflated view.
     */
    class GroupViewHolder {
        public TextView titleText;
        public ImageView arrowImage;

    }

    class ChildViewHolder {
        public ZebraLayout zebraLayout;
    }


    /**
     * Callback for child taps, given the group index into the union list and the child index into
     * that union's hospital list.
     */
    public interface OnChildClickListener {
        public void onChildClick(int groupPosition, int childPosition);
    }
}
