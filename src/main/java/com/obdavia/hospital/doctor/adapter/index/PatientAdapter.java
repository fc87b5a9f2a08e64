/*
 * Shows a patient picker whose rows are either letter index headers or patient entries, chosen per
 * row by Patient.isIndex. Patient rows show an avatar, the name or a masked mobile number, gender
 * and age, plus a check mark. Tapping a selectable patient toggles isSelect and adds the patient
 * to, or removes it from, selectedPatients, which callers read through getSelectedPatients.
 * findPositionByLetter finds the first row whose name begins with a given letter, so a caller can
 * jump to that part of the list.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.doctor.R;
import com.melvarex.base.util.AppUtils;
import com.melvarex.base.util.ImageLoader;
import com.melvarex.base.util.ParseUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;

public class PatientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list, held by reference; rows come straight from it, including the index header
     * entries.
     */
    private ArrayList<Patient> patients;
    protected LayoutInflater inflater;
    private Context context;

    /**
     * Holds only the patients toggled on by a tap in this adapter, in tap order. Patients that
     * arrive with isSelect already true are not in it until they are tapped.
     */
    private ArrayList<Patient> selectedPatients;

    public PatientAdapter(ArrayList<Patient> datas, Context context) {
        this.patients = datas;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        selectedPatients = new ArrayList<>();
    }

    /**
     * @param letter 字母，用作查询
     */
    public int findPositionByLetter(int letter) {
        // Scans the rows in order and returns the index of the first one whose trueName starts
        // with letter, or -1 if there is none. Rows with an empty name, such as headers without a
        // trueName, are skipped. A Chinese first character is reduced to the uppercased first
        // letter of its pinyin; for example, 张 gives "zhang1" and so 'Z'. The int parameter is
        // compared with a char, so callers pass a character code such as 'Z'.
        for (int i = 0; i < patients.size(); i++) {
            Patient patient = patients.get(i);
            String chinese = patient.trueName;
            if (TextUtils.isEmpty(chinese)) {
                continue;
            }
            char name = chinese.charAt(0);
            // 提取汉字的首字母
            String[] names = PinyinHelper.toHanyuPinyinStringArray(name);
            char firstLetter;
            // pinyin4j returns null for characters with no Hanyu reading, such as Latin letters or
            // digits, which are then used as they are after uppercasing.
            if (names == null) {
                // 非汉字
                firstLetter = chinese.toUpperCase().charAt(0);
            } else {
                // For characters with several readings, only the first one is used.
                firstLetter = names[0].toUpperCase().charAt(0);
            }
            if (firstLetter == letter) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for header rows; every other type gets the patient
        // layout.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_choose_hospital_index, parent, false);
            return new IndexViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_select_patient_layout, parent, false);
            return new PatientViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        int viewType = getItemViewType(pos);
        final Patient patient = patients.get(pos);
        switch (viewType) {
            case 1:
                IndexViewHolder indexViewHolder = (IndexViewHolder) holder;
                // Header rows show the patient's pinyin field as their label.
                indexViewHolder.indexText.setText(patient.pinyin);
                break;
            case 2:
                final PatientViewHolder viewHolder = (PatientViewHolder) holder;
                ImageLoader.load2(context, patient.thumbnailIcon, R.drawable.head_portrait, R.drawable.head_portrait, viewHolder.headImage);
                // Falls back to the masked mobile number when there is no real name.
                viewHolder.nameText.setText(TextUtils.isEmpty(patient.trueName) ? AppUtils.maskMobile(patient.mobile) : patient.trueName);
                //性别：1男 2女，其他为未知
                if ("1".equals(patient.gender)) {
                    viewHolder.sexText.setText("性别:男");
                } else if ("2".equals(patient.gender)) {
                    viewHolder.sexText.setText("性别:女");
                } else {
                    viewHolder.sexText.setText("性别:未知");
                }
                // The age is computed only when a birthday is present; otherwise "unknown" is
                // shown.
                viewHolder.ageText.setText("年龄:" + (TextUtils.isEmpty(patient.birthday) ? "未知" : ParseUtils.getAgeInYears(patient.birthday)));

                // The click changes the check image, isSelect and selectedPatients together, so
                // the three stay in agreement. Patients with canSelect false only show a toast
                // saying the user is already in the group, and their state never changes.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (patient.canSelect) {
                            if (patient.isSelect) {
                                viewHolder.checkImage.setImageResource(R.drawable.morel01);
                                patient.isSelect = false;
                                selectedPatients.remove(patient);
                            } else {
                                viewHolder.checkImage.setImageResource(R.drawable.morel03);
                                patient.isSelect = true;
                                selectedPatients.add(patient);
                            }
                        } else {
                            Toast.makeText(context, "您已在分组中添加该用户", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Redrawn from the model on every bind, because the view may still show another
                // patient's check state. Patients that cannot be selected always show the checked
                // image.
                if (patient.canSelect) {
                    if (patient.isSelect) {
                        viewHolder.checkImage.setImageResource(R.drawable.morel03);
                    } else {
                        viewHolder.checkImage.setImageResource(R.drawable.morel01);
                    }
                } else {
                    viewHolder.checkImage.setImageResource(R.drawable.morel03);
                }

                break;
            // Not reached in practice, because getItemViewType returns only 1 or 2.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return patients.size();
    }

    @Override
    public int getItemViewType(int position) {
        // isIndex decides the layout: true gives header type 1, and false gives patient type 2.
        Patient patient = patients.get(position);
        if (patient.isIndex) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Holds the label of a letter header row.
     */
    public class IndexViewHolder extends RecyclerView.ViewHolder {
        private TextView indexText;

        public IndexViewHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    /**
     * Caches the child views of a patient row, so they are looked up only once per inflated view.
     */
    public class PatientViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView headImage;
        private TextView nameText;
        private TextView ageText;
        private TextView sexText;
        private ImageView checkImage;

        public PatientViewHolder(View itemView) {
            super(itemView);
            headImage = (CircleImageView) itemView.findViewById(R.id.iv_head);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            ageText = (TextView) itemView.findViewById(R.id.tv_age);
            sexText = (TextView) itemView.findViewById(R.id.tv_sex);
            checkImage = (ImageView) itemView.findViewById(R.id.img_check);
        }
    }

    /**
     * Returns the live list, so later taps keep changing what the caller holds.
     */
    public ArrayList<Patient> getSelectedPatients() {
        return selectedPatients;
    }

}
