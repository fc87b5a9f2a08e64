/*
 * Lists UserService orders with patient name, sex, service type, service date, avatar and a
 * payment state label. Each text is a fixed Chinese label prefix joined to a field of the entry,
 * and the state label comes from the numeric orderState.
 */
package com.obdavia.hospital.doctor.adapter.manage;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.UserService;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemUserServiceLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;
import com.melvarex.base.util.ParseUtils;

import java.util.List;

public class UserServiceAdapter extends BaseRecyclerAdapter<UserService> {

    public UserServiceAdapter(List<UserService> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_user_service_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int viewType) {
        final UserService userService = mDatas.get(viewType);
        ItemUserServiceLayoutBinding itemBinding = DataBindingUtil.bind(holder.itemView);
        // Name and sex are appended to their prefixes as they are, with no empty check.
        itemBinding.nameText.setText("姓名:" + userService.patientName);
        itemBinding.sexText.setText("性别:" + userService.sex);
        // A null or empty serviceType falls back to a fixed default label instead of showing an
        // empty value.
        itemBinding.serviceTypeText.setText("服务类型:" + (TextUtils.isEmpty(userService.serviceType) ? "快速预约" : userService.serviceType));
        // serviceTime is formatted with ParseUtils.formatDate to year, month and day only.
        itemBinding.timeText.setText(ParseUtils.formatDate(userService.serviceTime, "yyyy-MM-dd"));

        // A null or empty icon URL is passed as an empty string. The head portrait drawable is
        // used as both placeholder and error image.
        ImageLoader.load2(mContext, TextUtils.isEmpty(userService.userIconUrl) ? "" : userService.userIconUrl,
                R.drawable.head_portrait, R.drawable.head_portrait, itemBinding.avatar);

        // orderState codes 1 to 6 map to unpaid, paid, refunding, refunded, paying and refused.
        // Any other code clears stateText.
        switch (userService.orderState) {
            case 1:
                itemBinding.stateText.setText("未支付");
                break;
            case 2:
                itemBinding.stateText.setText("已支付");
                break;
            case 3:
                itemBinding.stateText.setText("退款中");
                break;
            case 4:
                itemBinding.stateText.setText("已退款");
                break;
            case 5:
                itemBinding.stateText.setText("支付中");
                break;
            case 6:
                itemBinding.stateText.setText("已拒绝");
                break;
            default:
                itemBinding.stateText.setText("");
                break;
        }

    }


}
