/*
 * Binds each Bullet entry to one row layout through data binding, sizes every row to a third of a
 * height the owner supplies, and picks the row icon from the entry's numeric type.
 */
package com.obdavia.hospital.doctor.ui.find;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.core.entry.Bullet;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.databinding.ItemBulletTodayBinding;
import com.obdavia.hospital.uicore.image.BaseRecyclerAdapter;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

public class BulletAdapter extends BaseRecyclerAdapter<Bullet> {
    private int itemHeight;

    public BulletAdapter(List<Bullet> data, Context context, int itemHeight) {
        super(data, context);
        this.itemHeight = itemHeight;
    }

    @Override
    public int getLayoutResId(int position) {
        return R.layout.item_bullet_today_layout;
    }

    @Override
    public void bind(SimpleViewHolder holder, int position) {
        // The binding is fetched from the row view on every bind call, so no binding object is
        // cached in the holder.
        ItemBulletTodayBinding binding = (ItemBulletTodayBinding) DataBindingUtil.bind(holder.itemView);
        Bullet bullet = mDatas.get(position);
        binding.setBullet(bullet);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.rootLayout.getLayoutParams();
        // Integer division sets the row height: an itemHeight of 300 gives 100 pixels per row, and
        // 301 also gives 100.
        params.height = itemHeight / 3;
        binding.rootLayout.setLayoutParams(params);
        // Types other than 1 to 4 match no case and leave the icon as it was, so a recycled row
        // keeps the image it showed before.
        switch (bullet.type) {
            case 1:
                binding.icon.setImageResource(R.drawable.y_s);
                break;
            case 2:
                binding.icon.setImageResource(R.drawable.z_s);
                break;
            case 3:
                binding.icon.setImageResource(R.drawable.z_j);
                break;
            case 4:
                binding.icon.setImageResource(R.drawable.y_h);
                break;
        }
    }

    /**
     * The new height is used only by later bind calls, because no notify call is made here.
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }
}
