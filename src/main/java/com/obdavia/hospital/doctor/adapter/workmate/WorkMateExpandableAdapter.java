/*
 * Backs an ExpandableListView of departments, where each group is a WorkMateDepartment and its
 * children are the doctors in its doctorList. A null doctorList is treated as empty for counts and
 * labels. Group and child views reuse the convertView passed in and keep their looked-up widgets
 * in a holder stored as the view's tag. Ids are plain positions and are declared unstable.
 */
package com.obdavia.hospital.doctor.adapter.workmate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.WorkMate;
import com.obdavia.hospital.core.entry.WorkMateDepartment;
import com.obdavia.hospital.doctor.R;
import com.melvarex.base.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WorkMateExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<WorkMateDepartment> departments;

    public WorkMateExpandableAdapter(List<WorkMateDepartment> departments, Context context) {
        this.departments = departments;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return departments.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A null doctorList counts as zero children, so the list requests no child views for that
        // group.
        return departments.get(i).doctorList == null ? 0 : departments.get(i).doctorList.size();
    }

    @Override
    public Object getGroup(int i) {
        return departments.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // With a null doctorList this returns a new empty ArrayList instead of a WorkMate;
        // otherwise an index past the list's end throws.
        return departments.get(i).doctorList == null ? new ArrayList<>() : departments.get(i).doctorList.get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Positions serve as ids and change when departments are reordered, and hasStableIds
        // returns false to match.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean isExpand, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        // A null view means a new row, which is inflated with its three widgets cached in a
        // GroupViewHolder tag; otherwise the tag from an earlier call is reused.
        if (null == view) {
            groupViewHolder = new GroupViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.expandlist_group_layout, null);
            groupViewHolder.titleView = (TextView) view.findViewById(R.id.tv_group_name);
            groupViewHolder.arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
            groupViewHolder.countView = (TextView) view.findViewById(R.id.tv_count);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }

        // upward marks an expanded group and down a collapsed one.
        if (isExpand) {
            groupViewHolder.arrowView.setImageResource(R.drawable.upward);
        } else {
            groupViewHolder.arrowView.setImageResource(R.drawable.down);
        }
        groupViewHolder.titleView.setText(TextUtils.isEmpty(departments.get(i).departmentsName) ? "" : departments.get(i).departmentsName);
        // Shows the member count with the 人 suffix: three doctors give "3人", and a null list gives
        // "0人".
        groupViewHolder.countView.setText(departments.get(i).doctorList == null ? "0人" : departments.get(i).doctorList.size() + "人");
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        if (null == view) {
            childViewHolder = new ChildViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.expandlist_item_layout, null);
            childViewHolder.nameView = (TextView) view.findViewById(R.id.tv_name);
            childViewHolder.deptView = (TextView) view.findViewById(R.id.tv_department);
            childViewHolder.titleView = (TextView) view.findViewById(R.id.tv_posi_title);
            childViewHolder.avatarView = (CircleImageView) view.findViewById(R.id.iv_head);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        // Reads doctorList directly. It is non-null here because the list requests children only
        // below getChildrenCount, which is 0 for a null list.
        WorkMate mate = departments.get(i).doctorList.get(i1);
        childViewHolder.nameView.setText(TextUtils.isEmpty(mate.trueName) ? "" : mate.trueName);
        childViewHolder.deptView.setText(TextUtils.isEmpty(mate.departmentsName) ? "" : mate.departmentsName);
        childViewHolder.titleView.setText(TextUtils.isEmpty(mate.positionaltitlesName) ? "" : mate.positionaltitlesName);
        ImageLoader.load2(context,mate.thumbnailIcon,R.drawable.head_portrait02,R.drawable.head_portrait02,childViewHolder.avatarView);
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Widgets of one group row, found once when the row is inflated and kept as the view's tag.
     */
    class GroupViewHolder{
        public TextView titleView;
        public TextView countView;
        public ImageView arrowView;
    }

    /**
     * Widgets of one child row, found once when the row is inflated and kept as the view's tag.
     */
    class ChildViewHolder{
        public TextView nameView;
        public TextView deptView;
        public TextView titleView;
        public CircleImageView avatarView;
    }
}
