/*
 * Lists departments and binds each one to its row. A row gets the selected colour when its
 * isSelcted flag is true and white otherwise.
 */
package com.obdavia.hospital.doctor.adapter.index;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.obdavia.hospital.core.entry.Department;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemFindDepartmentBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class DepartmentAdapter extends BaseRecyclerAdapter<Department> {
    public DepartmentAdapter(List<Department> list, Context mContext) {
        super(list, mContext);
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_find_department;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        Department department = mDatas.get(position);
        ItemFindDepartmentBinding binding = (ItemFindDepartmentBinding) DataBindingUtil.bind(holder.itemView);
        binding.setDepartment(department);
        // isSelcted is a boxed Boolean here, and null counts as not selected; both branches set a
        // colour so a recycled row never keeps the previous row's highlight.
        if (department.isSelcted != null && department.isSelcted) {
            binding.container.setBackgroundColor(mContext.getResources().getColor(R.color.colorSelected));
        } else {
            binding.container.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }
    }
}
