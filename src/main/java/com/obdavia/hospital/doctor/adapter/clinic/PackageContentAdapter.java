/*
 * Lists service packages, each row showing a package name and its service description. Either text
 * becomes an empty string when missing, so a recycled row is cleared rather than keeping the
 * previous package's text.
 */
package com.obdavia.hospital.doctor.adapter.clinic;

import android.content.Context;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.PackageContent;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.PackageContentItemBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class PackageContentAdapter extends BaseRecyclerAdapter<PackageContent> {
    public PackageContentAdapter(List<PackageContent> data, Context context) {
        super(data, context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_package_content_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        PackageContentItemBinding binding = (PackageContentItemBinding) android.databinding.DataBindingUtil.bind(holder.itemView);
        PackageContent item = mDatas.get(position);
        binding.tvComboName.setText(TextUtils.isEmpty(item.packageName)?"":item.packageName);
        binding.tvContent.setText(TextUtils.isEmpty(item.serviceInfo)?"":item.serviceInfo);
    }
}
