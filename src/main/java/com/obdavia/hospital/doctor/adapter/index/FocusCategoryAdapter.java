/*
 * Drives an ExpandableListView of patient categories: each FocusCategory is a group, and the
 * entries of its listPatient are its children. Group and child rows are inflated once, and their
 * views are cached in a holder stored as the view tag, so recycled rows skip findViewById. The add
 * button on a group header and the delete button on a patient row call the OnGroupActionListener
 * given to setListener, passing the category the tap belongs to. The adapter keeps a reference to
 * the list it receives, not a copy.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.FocusCategory;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.doctor.R;
import com.melvarex.base.util.AppUtils;
import com.melvarex.base.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FocusCategoryAdapter extends BaseExpandableListAdapter {

    /**
     * Holds one entry per group. A category's listPatient may be null, and the count methods treat
     * that as empty.
     */
    private List<FocusCategory> groups;
    private Context context;
    private OnGroupActionListener listener;

    public FocusCategoryAdapter(List<FocusCategory> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null patient list counts as zero children, so such a category still shows as a header
        // with nothing under it.
        return groups.get(groupPosition).listPatient == null? 0 : groups.get(groupPosition).listPatient.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // With a null patient list, an empty ArrayList is returned in place of a Patient.
        return groups.get(groupPosition).listPatient == null? new ArrayList<>(): groups.get(groupPosition).listPatient.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so ids follow a row's position
        // rather than its data.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder;
        // Inflates the row and caches its four views only when there is no convertView; a recycled
        // view already carries its holder in the tag.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.focusgroups_group_layout, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_group_name);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_count);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.addButton = (ImageView) convertView.findViewById(R.id.iv_add);
            convertView.setTag(holder);
        }else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The arrow is set on every call because a recycled header may come from a group in the
        // opposite expanded state.
        if (isExpanded) {
            holder.arrowView.setImageResource(R.drawable.shora);
        }else{
            holder.arrowView.setImageResource(R.drawable.right_handed);
        }
        final FocusCategory category = groups.get(groupPosition);
        // An empty or null category name is shown as blank text.
        holder.titleView.setText(TextUtils.isEmpty(groups.get(groupPosition).categoryName) ? "" : groups.get(groupPosition).categoryName);
        // The label is the patient count followed by 人 ("people"); for example, three patients
        // show 3人, and a null list shows 0人.
        holder.countView.setText(groups.get(groupPosition).listPatient == null ? "0人" : groups.get(groupPosition).listPatient.size() + "人");

        // A new listener is attached on each call so that the captured category and groupPosition
        // match the header currently shown.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGroupAddClick(category, groupPosition);
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.focusgroups_item_layout, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.genderView = (TextView) convertView.findViewById(R.id.tv_gender);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.iv_head);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_del);
            convertView.setTag(holder);
        }else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        final FocusCategory category = groups.get(groupPosition);
        // The list view only requests child positions below getChildrenCount, which is zero for a
        // null list, so listPatient is non-null whenever this runs.
        final Patient patient = groups.get(groupPosition).listPatient.get(childPosition);
        // A patient without a real name is labelled with their mobile number, passed through
        // AppUtils.maskPhone.
        holder.nameView.setText(TextUtils.isEmpty(patient.trueName) ? AppUtils.maskPhone(patient.mobile) : patient.trueName);
        holder.genderView.setText("性别 : 女");
        ImageLoader.load2(context, patient.thumbnailIcon, R.drawable.head_portrait, R.drawable.head_portrait, holder.avatarView);

        // The delete callback receives the Patient object and its category, not their positions.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPatientDeleteClick(category, patient);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child click events reach the list view's listeners.
        return true;
    }

    public void setListener(OnGroupActionListener listener) {
        this.listener = listener;
    }

    /**
     * Caches a group header's views so getGroupView looks them up only once per inflated row.
     */
    class GroupViewHolder {
        public TextView titleView;
        public TextView countView;
        public ImageView arrowView;
        public ImageView addButton;
    }

    class ChildViewHolder {
        public TextView nameView;
        public TextView genderView;
        public CircleImageView avatarView;
        public ImageView deleteButton;
    }

    /**
     * Both methods are called on the listener field without a null check, so setListener must be
     * called before any button is tapped.
     */
    public interface OnGroupActionListener {
        void onGroupAddClick(FocusCategory category, int position);

        void onPatientDeleteClick(FocusCategory category, Patient patient);
    }
}
