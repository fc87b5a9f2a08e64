/*
 * Caps the base image grid at four images and sends its clicks to this class's own listener type.
 * The base hooks for the add cell and the image are overridden to call onAddClick and
 * onPreviewClick, and each image cell's root also gets a listener that reports onItemClick, all
 * through the listener passed to this class's setListener.
 */
package com.obdavia.hospital.uicore.image;

import android.content.Context;
import android.view.View;

import com.lzy.imagepicker.bean.ImageItem;
import com.obdavia.hospital.uicore.widget.SimpleViewHolder;

import java.util.List;

/**
 * Image grid of at most four images whose image tap asks for a preview; a tap on the rest of the
 * cell is an item click.
 */
public class MaxFourImageListAdapter extends UnlimitedImageAdapter {

    private ItemClickListener listener;

    public MaxFourImageListAdapter(List<ImageItem> images, Context context) {
        super(images, context, 4);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only image cells get a root click; the add cell sits at position images.size() and keeps
        // the add click set by the base.
        if (position < images.size()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition is read at click time so the index is current even
                        // after items move since binding.
                        listener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    protected void onAddClick() {
        if (listener != null) {
            listener.onAddClick();
        }
    }

    @Override
    protected void onImageClick(int position) {
        if (listener != null) {
            listener.onPreviewClick(position);
        }
    }

    /**
     * A different interface from the base one; its setListener is an overload, so the two
     * listeners are stored apart.
     */
    public interface ItemClickListener {
        void onAddClick();

        void onItemClick(int position);

        void onPreviewClick(int position);
    }
}
