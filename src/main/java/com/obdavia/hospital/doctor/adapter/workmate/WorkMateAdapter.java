/*
 * Lists colleagues in a RecyclerView of alphabet index headers and contact rows, both taken from
 * one WorkMate list in which isIndex marks a header. getPositionForSection lets an alphabet
 * sidebar jump to the first name starting with a given letter. Tapping a contact updates its
 * isSelect flag and the selectedMates list. With selectMode 260 only the tapped mate stays
 * selected and all rows are redrawn; any other mode toggles the tapped mate alone.
 * getSelectedMates exposes that list.
 */
package com.obdavia.hospital.doctor.adapter.workmate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obdavia.hospital.core.entry.WorkMate;
import com.obdavia.hospital.doctor.R;
import com.melvarex.base.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.List;

public class WorkMateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<WorkMate> mates;
    protected LayoutInflater inflater;
    /**
     * Changed only by taps in the click handler, in tap order; isSelect values already set in the
     * data add no entries.
     */
    private List<WorkMate> selectedMates;
    /**
     * 260 selects a single mate, and every other value allows several.
     */
    private int selectMode;

    public WorkMateAdapter(List<WorkMate> mates, Context context, int selectMode) {
        this.mates = mates;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        selectedMates = new ArrayList<>();
        this.selectMode = selectMode;
    }

    /**
     * Returns the first position whose name's initial, converted to uppercase pinyin, equals the
     * section character, or -1 when none does. Empty or null names are skipped. For example, a
     * name starting with 张 gives pinyin "zhang1", so it matches section 'Z', which is 90.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < mates.size(); i++) {
            String pinyin = mates.get(i).trueName;
            if (TextUtils.isEmpty(pinyin))
                continue;
            String[] s = PinyinHelper.toHanyuPinyinStringArray(pinyin.charAt(0));
            // When PinyinHelper.toHanyuPinyinStringArray gives null, the name's own first character is used, uppercased; for
            // example, "anna" yields 'A'. Otherwise the first letter of s[0] is used, uppercased.
            String sName = s == null ? pinyin.toUpperCase().charAt(0) + "" : s[0].toUpperCase();
            char firstChar = sName.charAt(0);
            // section is an int compared with a char, so callers pass the character code; for
            // example, 'A' is 65.
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType comes from getItemViewType, which gives 1 for index headers; any other value
        // builds a contact row.
        if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.item_choose_hospital_index, parent, false);
            holder = new IndexViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.item_contact_layout, parent, false);
            holder = new ContactViewHolder(itemView);
        }
        return holder;
    }

    public class IndexViewHolder extends RecyclerView.ViewHolder {
        private TextView indexView;

        public IndexViewHolder(View itemView) {
            super(itemView);
            indexView = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatarView;
        private TextView nameView;
        private TextView positionView;
        private TextView departmentView;
        private ImageView selectView;

        public ContactViewHolder(View itemView) {
            super(itemView);
            avatarView = (CircleImageView) itemView.findViewById(R.id.iv_head);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            positionView = (TextView) itemView.findViewById(R.id.tv_position);
            departmentView = (TextView) itemView.findViewById(R.id.tv_department);
            selectView = (ImageView) itemView.findViewById(R.id.img_select);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder originalHolder, int position) {
        final int itemType = getItemViewType(position);
        final WorkMate workMate = mates.get(position);
        switch (itemType) {
            case 1:
                IndexViewHolder indexHolder = (IndexViewHolder) originalHolder;
                // Header rows show the mate's pinyin field, not a value derived from trueName.
                indexHolder.indexView.setText(workMate.pinyin);
                break;
            case 2:
                final ContactViewHolder holder = (ContactViewHolder) originalHolder;

                ImageLoader.load2(context,workMate.thumbnailIcon,R.drawable.head_portrait,R.drawable.head_portrait,holder.avatarView);

                holder.positionView.setText(TextUtils.isEmpty(workMate.positionaltitlesName) ? "" : workMate.positionaltitlesName);
                holder.nameView.setText(TextUtils.isEmpty(workMate.getTrueName()) ? "" : workMate.getTrueName());
                holder.departmentView.setText(TextUtils.isEmpty(workMate.departmentsName) ? "" : workMate.departmentsName);

                // The listener is replaced on every bind and captures this row's mate and holder.
                originalHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (workMate.canSelect) {
                            // 260: single choice
                            if (selectMode == 260) {
                                // In single choice, doctorId equality decides which mates are
                                // flagged, so every mate sharing the tapped doctorId is marked
                                // selected while selectedMates holds only the tapped one.
                                // notifyDataSetChanged then redraws the icon of every row.
                                selectedMates.clear();
                                selectedMates.add(workMate);
                                for (WorkMate mate : mates) {
                                    if (workMate.doctorId == mate.doctorId) {
                                        mate.isSelect = true;
                                    } else {
                                        mate.isSelect = false;
                                    }
                                }
                                notifyDataSetChanged();
                            } else {
                                // Multiple choice updates only this row's icon, directly and
                                // without notifying the adapter; remove takes out the first equal
                                // entry.
                                if (workMate.isSelect) {
                                    holder.selectView.setImageResource(R.drawable.morel01);
                                    workMate.isSelect = false;
                                    selectedMates.remove(workMate);
                                } else {
                                    holder.selectView.setImageResource(R.drawable.morel03);
                                    workMate.isSelect = true;
                                    selectedMates.add(workMate);
                                }
                            }
                        } else {
                            // A mate that cannot be selected only shows a short toast and is left
                            // unchanged.
                            Toast.makeText(context, "您已在分组中添加该用户", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // morel03 marks a selected mate and morel01 an unselected one; a mate that cannot
                // be selected always shows morel03.
                if (workMate.canSelect) {
                    if (workMate.isSelect) {
                        holder.selectView.setImageResource(R.drawable.morel03);
                    } else {
                        holder.selectView.setImageResource(R.drawable.morel01);
                    }
                } else {
                    holder.selectView.setImageResource(R.drawable.morel03);
                }
                break;

        }
    }

    @Override
    public int getItemCount() {
        return mates.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mates.get(position).isIndex) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so later taps change what the caller holds.
     */
    public List<WorkMate> getSelectedMates() {
        return selectedMates;
    }
}
