/*
 * Lays out a list of ImageItem as image cells followed by one add cell and turns taps into
 * protected hooks that subclasses may override. getItemCount adds the extra cell while the list is
 * below maxCount, getItemViewType marks the cell at index images.size() as the add cell, and
 * onCreateViewHolder and onBindViewHolder pick layout and listeners by that type. By default each
 * hook forwards to the optional ItemClickListener.
 */
package com.obdavia.hospital.uicore.image;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.ImageItem;
import com.melvarex.base.util.ImageLoader;
import com.obdavia.hospital.uicore.R;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

/**
 * Picked images followed by an add slot. Here the add slot always shows; the subclasses that
 * name a capacity hide it once the list holds that many images.
 */
public class UnlimitedImageAdapter extends RecyclerView.Adapter<SimpleViewHolder> {

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    protected List<ImageItem> images;
    protected Context context;
    /**
     * Capacity; the public constructor passes Integer.MAX_VALUE, so a list there never reaches it.
     */
    private int maxCount;
    private ItemClickListener listener;

    public UnlimitedImageAdapter(List<ImageItem> images, Context context) {
        this(images, context, Integer.MAX_VALUE);
    }

    protected UnlimitedImageAdapter(List<ImageItem> images, Context context, int maxCount) {
        this.images = images;
        this.context = context;
        this.maxCount = maxCount;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With maxCount 4: three images give four cells, three plus the add cell; four images give
        // four cells and no add cell.
        return images.size() < maxCount ? images.size() + 1 : images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full no position equals images.size(), so no cell gets TYPE_ADD.
        return position == images.size() ? TYPE_ADD : TYPE_IMAGE;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_ADD ? R.layout.item_image_add : R.layout.normal_img_item;
        return new SimpleViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddClick();
                }
            });
            // Add cells stop here and load no image.
            return;
        }
        // The image layout is expected to hold an ImageView with id iv.
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv);
        ImageLoader.loadDefault(context, images.get(position).path, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time so it matches the current list even after items
                // move.
                onImageClick(holder.getAdapterPosition());
            }
        });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onImageLongClick(holder.getAdapterPosition());
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    protected void onAddClick() {
        if (listener != null) {
            listener.onAddClick();
        }
    }

    protected void onImageClick(int position) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    protected void onImageLongClick(int position) {
        if (listener != null) {
            listener.onItemLongClick(position);
        }
    }

    public interface ItemClickListener {
        void onAddClick();

        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
