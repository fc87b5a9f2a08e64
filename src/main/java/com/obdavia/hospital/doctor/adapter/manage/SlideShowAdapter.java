/*
 * Lists SlideShow entries with data-bound fields, an image loaded through ImageLoader, and a date
 * cut down from a full timestamp string to its day.
 */
package com.obdavia.hospital.doctor.adapter.manage;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.SlideShow;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemHomeBannerListLayoutBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;
import com.melvarex.base.util.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SlideShowAdapter extends BaseRecyclerAdapter<SlideShow> {

    /**
     * Both formats are fields so bind does not build them for every row; one parses the stored
     * timestamp and the other writes the day only.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public SlideShowAdapter(List<SlideShow> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_home_banner_list_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int viewType) {

        final SlideShow slideShow = mDatas.get(viewType);
        ItemHomeBannerListLayoutBinding itemBinding = DataBindingUtil.bind(holder.itemView);
        itemBinding.setSlideShow(slideShow);

        // The same background drawable is shown while loading and when the image fails.
        ImageLoader.load2(mContext, slideShow.image, R.drawable.img_bg, R.drawable.img_bg, itemBinding.image);

        try {
            // createtime must match yyyy-MM-dd HH:mm:ss; the parsed Date is then formatted again
            // with only the day part. If parsing fails, the exception is printed and dateText is
            // not set.
            Date date = dateTimeFormat.parse(slideShow.createtime);
            String dateTimeStr = dateFormat.format(date);
            itemBinding.dateText.setText(TextUtils.isEmpty(dateTimeStr) ? "" : dateTimeStr);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
    }


}
