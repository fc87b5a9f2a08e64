package com.obdavia.hospital.doctor.adapter.advice;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.ToDoItem;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemTodoLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ParseUtils;

import java.util.List;

public class TodoAdapter extends BaseRecyclerAdapter<ToDoItem> {

    /**
     * Set once for the adapter's lifetime: 0 labels every row as handled and 1 labels every row as
     * pending.
     */
    private int status;

    public TodoAdapter(List<ToDoItem> mDatas, Context mContext, int status) {
        super(mDatas, mContext);
        this.status = status;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_todo_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int viewType) {
        ItemTodoLayoutBinding itemBinding = DataBindingUtil.bind(holder.itemView);

        ToDoItem toDoItem = mDatas.get(viewType);
        // createTime is formatted twice with different patterns: month and day go to dateText,
        // hours and minutes go to timeText.
        itemBinding.dateText.setText(ParseUtils.formatDate(toDoItem.createTime, "MM月dd日"));
        itemBinding.timeText.setText(ParseUtils.formatDate(toDoItem.createTime, "HH:mm"));
        // Three known forwordId codes each choose their own icon. Any other value falls back to
        // the default icon, and so does null, because equals is called on the literal.
        if ("D0001".equals(toDoItem.forwordId)) {
            itemBinding.iconImage.setImageResource(R.drawable.unbundling);
        } else if ("D0002".equals(toDoItem.forwordId)) {
            itemBinding.iconImage.setImageResource(R.drawable.binding);
        } else if ("D0003".equals(toDoItem.forwordId)) {
            itemBinding.iconImage.setImageResource(R.drawable.consultation);
        } else {
            itemBinding.iconImage.setImageResource(R.drawable.doctor_fm);
        }

        // A null or empty describe shows as an empty string.
        itemBinding.descText.setText(TextUtils.isEmpty(toDoItem.describe) ? "" : toDoItem.describe);

        switch (status){
            case 0:
                itemBinding.stateText.setText("已处理");
                break;
            case 1:
                itemBinding.stateText.setText("待处理");
                break;
        }

    }


}
