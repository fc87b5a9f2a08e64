/*
 * Shows patients under pinyin letter headers and hands taps on patient rows to an
 * OnItemClickListener. getItemViewType reads each Patient's isIndex flag, onCreateViewHolder
 * inflates a header or patient layout, and onBindViewHolder fills it; header rows are Patient
 * entries that show their pinyin. getPositionForLetter turns a letter into a list position for
 * jumping. setListener must be called before any patient row is tapped.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.doctor.R;
import com.melvarex.base.util.AppUtils;
import com.melvarex.base.util.ImageLoader;
import com.melvarex.base.util.ParseUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.List;

public class PatientIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Kept as passed in; positions given to the listener index into this list, header rows
     * included.
     */
    private List<Patient> patients;

    private final static int IS_INDEX = 1;
    private final static int NOT_INDEX = 2;

    protected LayoutInflater inflater;
    private Context context;

    /**
     * Called without a null check when a patient row is clicked.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public PatientIndexAdapter(ArrayList<Patient> patients, Context context) {
        this.patients = patients;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Returns the first row whose trueName starts with a character of initial ch. For 张, pinyin4j
     * gives "zhang1", so the initial is 'Z'. For a non-Chinese first character it returns null and
     * the character is uppercased, so "bob" gives 'B'. Empty names are skipped, and -1 means no
     * match.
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
            View view = inflater.inflate(R.layout.item_patient_layout, parent, false);
            holder = new PatientViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        // Header and patient rows both come from the same list.
        final Patient patient = patients.get(position);

        switch (viewType) {

            case NOT_INDEX:
                final PatientViewHolder patientHolder = (PatientViewHolder) holder;

                //加载头像
                ImageLoader.load2(context,patient.thumbnailIcon,R.drawable.head_portrait,R.drawable.head_portrait,patientHolder.avatarView);
                //设置名字
                patientHolder.nameView.setText(TextUtils.isEmpty(patient.trueName)? AppUtils.formatMobile(patient.mobile) :patient.trueName );


                // Gender "1" is male and "2" is female; anything else, or null, shows unknown.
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
                        // Reports the adapter position captured at bind time, counting header
                        // rows, so the caller must look it up in the same list.
                        listener.onItemClick(position);
                    }
                });

                break;

            case IS_INDEX:
                IndexViewHolder indexViewHolder = (IndexViewHolder) holder;
                // Header text is the entry's pinyin.
                indexViewHolder.letterView.setText(patient.pinyin);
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

    public class IndexViewHolder extends RecyclerView.ViewHolder{

        private TextView letterView;

        public IndexViewHolder(View itemView) {
            super(itemView);

            letterView = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    /**
     * Holder for patient rows; unlike the selection adapters, it has no check icon.
     */
    public class PatientViewHolder extends RecyclerView.ViewHolder{

        private CircleImageView avatarView;
        private TextView nameView;
        private TextView ageView;
        private TextView sexView;

        public PatientViewHolder(View itemView) {
            super(itemView);

            avatarView = (CircleImageView) itemView.findViewById(R.id.iv_head);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            ageView = (TextView) itemView.findViewById(R.id.tv_age);
            sexView = (TextView) itemView.findViewById(R.id.tv_sex);
        }
    }

    /**
     * Receives the list position of a tapped patient row.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
