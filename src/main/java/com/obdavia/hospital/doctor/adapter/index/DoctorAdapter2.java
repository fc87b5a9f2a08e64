/*
 * Binds a list of Doctor entries into RecyclerView rows. The base adapter inflates the layout
 * returned by getLayoutResId, and bind attaches the row's data binding, hands it the Doctor and
 * loads the doctor's thumbnail into the head image view.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.Doctor;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.HospitalDoctorItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

public class DoctorAdapter2 extends BaseRecyclerAdapter<Doctor> {

    public DoctorAdapter2(List<Doctor> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutResId(int viewType) {
        // Every row uses this one layout, so viewType is ignored.
        return R.layout.item_hospital_doctor_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {

        Doctor doctor = mDatas.get(position);
        HospitalDoctorItemBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setDoctor(doctor);

        // head_portrait02 is passed for both fallback arguments of load2, so the same default
        // portrait is used in either fallback case.
        ImageLoader.load2(mContext, doctor.thumbnailIcon, R.drawable.head_portrait02, R.drawable.head_portrait02, binding.ivHead);
    }
}
