/*
 * Shows picked images as thumbnails, followed by an add tile, for up to four images. The item
 * count and the view type both come from images.size(): positions below the size are images, and
 * the position equal to it is the add tile. The add tile disappears once four images are present.
 * Image clicks, image long clicks and add-tile clicks go to ImageActionListener. The adapter never
 * changes the list, so the caller updates images and notifies.
 */
package com.obdavia.hospital.doctor.adapter.advice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obdavia.hospital.doctor.R;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvarex.base.util.ImageLoader;

import java.util.List;

/**
 * Description:影像图片选择适配器
 */
public class ImageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ImageItem> images;
    private LayoutInflater inflater;

    //最后的添加按钮
    private View addView;

    public ImageAdapter(List<ImageItem> images, Context context) {
        // The list is kept by reference, so changes the caller makes appear after the adapter is
        // notified.
        this.images = images;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    private ImageActionListener listener;

    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    class AddImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public AddImageHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            // 0x0110 is the image view type and 0x0111 the add tile, the same codes that
            // getItemViewType returns.
            case 0x0110:
                view = inflater.inflate(R.layout.item_img_upload, parent, false);
                holder = new ImageHolder(view);
                break;
            case 0x0111:
                addView = inflater.inflate(R.layout.item_img_upload_type_add, parent, false);
                holder = new AddImageHolder(addView);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0x0110:
                final ImageItem imageItem = images.get(position);
                final ImageHolder imgHolder = (ImageHolder) holder;
                // The thumbnail is loaded from ImageItem.path through ImageLoader.loadDefault.
                ImageLoader.loadDefault(context, imageItem.path, imgHolder.imageView);

                imgHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Both image listeners report the position captured at bind time.
                            listener.onImageClick(position);
                        }
                    }
                });
                imgHolder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onImageLongClick(position);
                        }
                        return true;
                    }
                });
                break;
            case 0x0111:
                AddImageHolder addHolder = (AddImageHolder) holder;
                addHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAddClick();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With 0 to 3 images one extra slot holds the add tile, so 2 images give 3 items; at
        // exactly 4 the count equals the size and no add tile is shown.
        return images.size() == 4 ? images.size() : images.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This position is only reached when fewer than four images exist, because at four the
        // count stops at the size.
        if (position == images.size()) {
            return 0x0111;
        }
        return 0x0110;
    }

    public interface ImageActionListener {
        void onAddClick();

        void onImageLongClick(int pos);

        void onImageClick(int pos);
    }

}
