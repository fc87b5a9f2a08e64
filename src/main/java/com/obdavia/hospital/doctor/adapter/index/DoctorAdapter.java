/*
 * Lists doctors. Each Doctor is bound to its row, its triage price is shown as a starting price,
 * and its avatar loads with a fallback portrait. The skills text gets a coloured label in front of
 * it.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.obdavia.hospital.core.entry.Doctor;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.DoctorItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.math.BigDecimal;
import java.util.List;

public class DoctorAdapter extends BaseRecyclerAdapter<Doctor> {
    public DoctorAdapter(List<Doctor> doctors, Context mContext) {
        super(doctors, mContext);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_doctor_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        DoctorItemBinding binding = (DoctorItemBinding) DataBindingUtil.bind(holder.itemView);
        Doctor doctor = mDatas.get(position);
        binding.setDoctor(doctor);
        // A missing or empty price is treated as 0, so the row reads as starting from 0.
        String p = TextUtils.isEmpty(doctor.triagePrice) ? "0" : doctor.triagePrice;
        double price = Double.parseDouble(p);

        // stripTrailingZeros drops redundant decimals and toPlainString avoids exponent form:
        // "50.00" gives "50元起" rather than "5E+1元起", and "12.50" gives "12.5元起".
        binding.tvPrice.setText(BigDecimal.valueOf(price).stripTrailingZeros().toPlainString() + "元起");
        ImageLoader.load2(mContext, doctor.thumbnailIcon, R.drawable.head_portrait02, R.drawable.head_portrait02, binding.avatar);

        String text = "擅长: " + (doctor.skilled == null ? "" : doctor.skilled);
        SpannableString ss = new SpannableString(text);
        // The span covers characters 0 to 3, the label and its colon, so only the prefix is
        // coloured; the label alone is four characters, so the range stays in bounds even when
        // skilled is null.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#119B22")), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        binding.tvSkilled.setText(ss);
    }
}
