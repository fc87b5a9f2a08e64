/*
 * Lists drugs with an image, a name, the discount price, the struck-through original price, the
 * stock, OTC and insurance badges and one tag image. Every flag is a string compared with "1", so
 * any other value, null included, hides the badge or tag.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdavia.hospital.core.entry.Drug;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.DrugItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class DrugAdapter extends BaseRecyclerAdapter<Drug> {
    public DrugAdapter(List<Drug> list, Context mContext) {
        super(list, mContext);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_drug_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        Drug drug = mDatas.get(position);
        DrugItemBinding binding = (DrugItemBinding) DataBindingUtil.bind(holder.itemView);

        // The strike-through marks the original price as the old price beside the discount price.
        binding.originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Glide scales the image to fit and shows the same background image while loading and on
        // error; the ALL strategy keeps images in the disk cache.
        Glide.with(mContext).load(drug.imageUrl).fitCenter().placeholder(R.drawable.img_bg2)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.img_bg2).into(binding.drugImage);

        binding.drugNameView.setText(TextUtils.isEmpty(drug.drugName)?"":drug.drugName);
        // An empty price leaves the field blank instead of showing only the currency sign and
        // unit.
        binding.priceView.setText(TextUtils.isEmpty(drug.discountPrice)?"":"￥" + drug.discountPrice + "元");
        binding.originPriceView.setText(TextUtils.isEmpty(drug.originalPrice)?"":"￥" + drug.originalPrice + "元");
        // With no stock value the label is still shown, without a number.
        binding.stockView.setText(TextUtils.isEmpty(drug.stock)?"库存:":"库存:" + drug.stock);

        if("1".equals(drug.isOtc)){
            binding.otcImage.setVisibility(View.VISIBLE);
        }else {
            binding.otcImage.setVisibility(View.GONE);
        }

        if("1".equals(drug.isMedicalInsurance)){
            binding.medicalInsuranceImage.setVisibility(View.VISIBLE);
        }else {
            binding.medicalInsuranceImage.setVisibility(View.GONE);
        }

        // Recommend wins over special offer when both are set; resource id 0 clears the tag, so a
        // recycled row shows none.
        if("1".equals(drug.isRecommend)){
            binding.tagImage.setImageResource(R.drawable.recommend);
        }else if("1".equals(drug.isSpecialOffer)){
            binding.tagImage.setImageResource(R.drawable.special_offer);
        }else {
            binding.tagImage.setImageResource(0);
        }

    }
}
