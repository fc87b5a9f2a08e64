/*
 * Shows a pinyin-indexed patient list for picking several patients at once, mixing letter header
 * rows and patient rows in one list. getItemViewType reads each Patient's isIndex flag to pick the
 * view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. A tap
 * on a selectable patient flips its isSelect flag and adds it to or removes it from
 * selectedPatients, which callers read through getSelectedPatients. getPositionForLetter maps a
 * letter to a list position for jumping.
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

public class MassSelectPatientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * This list is shown and changed in place: clicks change isSelect on these same Patient
     * objects.
     */
    private ArrayList<Patient> patients;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final static int IS_INDEX = 1;
    private final static int NOT_INDEX = 2;

    protected LayoutInflater inflater;
    private Context context;

    /**
     * Holds only the patients toggled on by clicks in this adapter. It starts empty, so patients
     * handed in with isSelect already true are not in it.
     */
    private ArrayList<Patient> selectedPatients;

    public MassSelectPatientAdapter(ArrayList<Patient> patients, Context context) {
        this.patients = patients;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        selectedPatients = new ArrayList<>();
    }

    /**
     * Returns the first position whose trueName's first character yields the initial ch, or -1 if
     * none does. For a Chinese character pinyin4j gives readings such as "zhang1", so 张 maps to
     * 'Z'. For any other character it returns null and the uppercased character is used, so "amy"
     * maps to 'A'. Rows with an empty trueName are skipped.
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
            View view = inflater.inflate(R.layout.item_choose_hospital_index, parent, false);
            holder = new IndexViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_mass_select_patient_layout, parent, false);
            holder = new PatientViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        // Both row kinds read from the same Patient list; header rows are Patient entries with
        // isIndex set.
        final Patient patient = patients.get(position);

        switch (viewType) {

            case NOT_INDEX:
                final PatientViewHolder patientHolder = (PatientViewHolder) holder;

                //加载头像
                ImageLoader.load2(context,patient.thumbnailIcon,R.drawable.head_portrait,R.drawable.head_portrait,patientHolder.avatarView);
                //设置名字
                patientHolder.nameView.setText(TextUtils.isEmpty(patient.trueName)? AppUtils.formatMobile(patient.mobile) :patient.trueName );


                // Gender code "1" is male and "2" is female; anything else, including null, shows
                // unknown.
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
                        // Non-selectable patients (already in the group) only get a toast; their
                        // state never changes here.
                        if(patient.canSelect){

                            if(patient.isSelect){
                                patientHolder.checkView.setImageResource(R.drawable.morel01);
                                patient.isSelect = false;

                                // remove relies on Patient equality, which is identity unless
                                // Patient overrides equals.
                                selectedPatients.remove(patient);

                            } else {
                                patientHolder.checkView.setImageResource(R.drawable.morel03);
                                patient.isSelect = true;

                                selectedPatients.add(patient);
                            }
                        } else {
                            Toast.makeText(context,"您已在分组中添加该用户",Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                //是否可选择
                if(patient.canSelect){
                    //是否选中
                    if(patient.isSelect){
                        // The icon is reset from the flags on every bind, since a recycled holder
                        // still shows the icon of the row it last displayed.
                        patientHolder.checkView.setImageResource(R.drawable.morel03);
                    } else {
                        patientHolder.checkView.setImageResource(R.drawable.morel01);
                    }
                } else {
                    // Non-selectable patients show the same checked icon, morel03, as selected
                    // ones.
                    patientHolder.checkView.setImageResource(R.drawable.morel03);
                }



                break;

            case IS_INDEX:
                IndexViewHolder indexViewHolder = (IndexViewHolder) holder;
                // Header rows show the entry's pinyin field as their letter.
                indexViewHolder.letterView.setText(patient.pinyin);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count includes header rows as well as patients.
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

    public class IndexViewHolder extends RecyclerView.ViewHolder{

        private TextView letterView;

        public IndexViewHolder(View itemView) {
            super(itemView);

            letterView = (TextView) itemView.findViewById(R.id.tv);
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

    public ArrayList<Patient> getSelectedPatients() {
        // Returns the live list, not a copy, so later clicks keep changing what the caller holds.
        return selectedPatients;
    }
}
