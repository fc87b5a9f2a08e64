/*
 * Lists patients under pinyin letter headers, where either a single patient or a whole letter
 * group can be selected. getItemViewType uses each Patient's isIndex flag to choose a header or
 * patient row, and onBindViewHolder fills it. Selection lives only in the isSelect flags of the
 * Patient objects in the list passed in, which the caller reads afterwards. A header tap sets
 * every entry sharing its pinyin and calls notifyDataSetChanged so that all rows redraw.
 * getPositionForLetter maps a letter to a position for jumping.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.doctor.R;
import com.melvarex.base.util.AppUtils;
import com.melvarex.base.util.ImageLoader;
import com.melvarex.base.util.ParseUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;

public class PatientGroupSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Shared with the caller; the adapter writes isSelect on these objects directly.
     */
    private ArrayList<Patient> patients;

    private final static int IS_INDEX = 1;
    private final static int NOT_INDEX = 2;

    private LayoutInflater inflater;
    private Context context;

    public PatientGroupSelectAdapter(ArrayList<Patient> patients, Context context) {
        this.patients = patients;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Takes the initial of trueName's first character from its first pinyin reading when pinyin4j
     * knows the character (张, from "zhang1", gives 'Z'). Otherwise it uses the uppercased
     * character itself ("amy" gives 'A'). Returns the first matching position, or -1 when no row
     * with a non-empty trueName matches.
     */
    public int getPositionForLetter(int ch) {
        for (int i = 0; i < patients.size(); i++) {
            String name = patients.get(i).trueName;
            if (!TextUtils.isEmpty(name)) {

                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));

                char str = pinyin == null ? name.toUpperCase().charAt(0) : pinyin[0].toUpperCase().charAt(0);
                if (str == ch) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == IS_INDEX) {
            // Header rows use a layout that also carries a clickable row container and a group
            // check icon.
            View view = inflater.inflate(R.layout.item_choose_hospital_index2, parent, false);
            holder = new GroupViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_mass_select_patient_layout, parent, false);
            holder = new PatientViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        final Patient patient = patients.get(position);

        switch (viewType) {

            case NOT_INDEX:
                final PatientViewHolder patientHolder = (PatientViewHolder) holder;

                //加载头像
                ImageLoader.load2(context,patient.thumbnailIcon,R.drawable.head_portrait,R.drawable.head_portrait,patientHolder.avatarView);
                //设置名字
                patientHolder.nameView.setText(TextUtils.isEmpty(patient.trueName)? AppUtils.formatMobile(patient.mobile) :patient.trueName );

                // "1" is male and "2" is female; any other value, or null, shows unknown.
                if("1".equals(patient.gender)){
                    patientHolder.sexView.setText("性别:男");
                } else if("2".equals(patient.gender)){
                    patientHolder.sexView.setText("性别:女");
                } else {
                    patientHolder.sexView.setText("性别:未知");
                }

                //年龄
                patientHolder.ageView.setText("年龄:"+(TextUtils.isEmpty(patient.birthday)?"未知": ParseUtils.getAgeInYears(patient.birthday)));

                //item点击事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Toggles only this patient; the header's group flag and its icon are left
                        // as they are.
                        if(patient.isSelect){
                            patientHolder.checkView.setImageResource(R.drawable.morel01);
                            patient.isSelect = false;

                        } else {
                            patientHolder.checkView.setImageResource(R.drawable.morel03);
                            patient.isSelect = true;
                        }

                    }
                });

                // Reapplied on every bind so a recycled holder does not keep another patient's
                // icon. This is also how the group toggle's notifyDataSetChanged reaches the
                // patient rows.
                if (patient.isSelect) {
                    patientHolder.checkView.setImageResource(R.drawable.morel03);
                } else {
                    patientHolder.checkView.setImageResource(R.drawable.morel01);
                }


                break;

            case IS_INDEX:
                final GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
                // The letter text comes from the header entry's pinyin field.
                groupViewHolder.letterView.setText(patient.pinyin);

                // Header icon visibility follows the header entry's own isSelect flag.
                if (patient.isSelect) {
                    groupViewHolder.checkGroupView.setVisibility(View.VISIBLE);
                } else {
                    groupViewHolder.checkGroupView.setVisibility(View.GONE);
                }

                groupViewHolder.rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The header's current flag decides the direction: if selected, the tap
                        // clears the whole group; if not, it selects the whole group.
                        if (patient.isSelect) {
                            //选中

                            //状态全部修改
                            for (Patient other : patients) {
                                // Matching is on pinyin, so the header itself and every patient
                                // with equal pinyin change together. Every entry in patients must
                                // have a non-null pinyin, or equals is called on null and throws
                                // NullPointerException.
                                if (other.pinyin.equals(patient.pinyin)) {
                                    other.isSelect = false;
                                }
                            }

                            patient.isSelect = false;
                            groupViewHolder.checkGroupView.setVisibility(View.GONE);

                            // Rebinds all rows so that the patient check icons pick up the new
                            // flags.
                            notifyDataSetChanged();

                        } else {

                            //状态全部修改
                            for (Patient other : patients) {
                                if (other.pinyin.equals(patient.pinyin)) {
                                    other.isSelect = true;
                                }
                            }

                            patient.isSelect = true;
                            // The icon is shown at once; notifyDataSetChanged then rebinds this
                            // header with the same result.
                            groupViewHolder.checkGroupView.setVisibility(View.VISIBLE);

                            notifyDataSetChanged();
                        }
                    }
                });


                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count includes header rows.
        return patients.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        //判断是否为拼音索引字母
        if (patients.get(position).isIndex) {
            viewType = IS_INDEX;
        } else {
            viewType = NOT_INDEX;
        }

        return viewType;
    }

    /**
     * Holder for header rows: letter text, a clickable row container and a group check icon whose
     * visibility marks a selected group.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder{

        private TextView letterView;
        private RelativeLayout rowLayout;
        private ImageView checkGroupView;

        public GroupViewHolder(View itemView) {
            super(itemView);

            letterView = (TextView) itemView.findViewById(R.id.tv);
            rowLayout = (RelativeLayout) itemView.findViewById(R.id.rl);
            checkGroupView = (ImageView) itemView.findViewById(R.id.img_check_group);
        }
    }

    public class PatientViewHolder extends RecyclerView.ViewHolder{

        private CircleImageView avatarView;
        private TextView nameView;
        private TextView ageView;
        private TextView sexView;
        private ImageView checkView;

        public PatientViewHolder(View itemView) {
            super(itemView);

            avatarView = (CircleImageView) itemView.findViewById(R.id.iv_head);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            ageView = (TextView) itemView.findViewById(R.id.tv_age);
            sexView = (TextView) itemView.findViewById(R.id.tv_sex);
            checkView = (ImageView) itemView.findViewById(R.id.img_check);
        }
    }

}
