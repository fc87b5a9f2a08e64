/*
 * Stand-in for lzy ImagePicker's ImageGridActivity (an SDK that no registry serves): a grid of the pictures in the
 * device's media store, newest first. In multi mode a tap selects (up to the select limit) and "完成" returns the
 * selection; in single mode a tap returns that picture, cropped to a centred square when crop is on. The result is
 * code 1004 with the ImageItems under "extra_result_items". There is no camera tile here.
 */
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Builds its grid in code and reads the media store on the main thread in onCreate, while the
 * library's screen loads pictures in the background, asks for storage permission and offers
 * folders and a preview. The selection lives in this activity rather than in the shared
 * ImagePicker, so it starts empty each time the screen opens.
 */
public class ImageGridActivity extends AppCompatActivity {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private static final int COLUMNS = 4;

    private ImagePicker picker;
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private Button doneButton;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(back);
        TextView title = new TextView(this);
        title.setText("图片");
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneButton = new Button(this);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) {
                    returnItems(selected);
                }
            }
        });
        doneButton.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.GONE);
        bar.addView(doneButton);
        root.addView(bar);

        final int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public ImageItem getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView
                        ? (ImageView) convertView : new ImageView(parent.getContext());
                view.setLayoutParams(new GridView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageItem item = images.get(position);
                boolean checked = selected.contains(item);
                // A chosen cell shows green padding, where the library's grid draws a check box on
                // each cell.
                view.setPadding(checked ? 8 : 0, checked ? 8 : 0, checked ? 8 : 0, checked ? 8 : 0);
                view.setBackgroundColor(checked ? Color.rgb(0x1A, 0xAD, 0x19) : Color.TRANSPARENT);
                if (picker.getImageLoader() != null) {
                    picker.getImageLoader().displayImage(ImageGridActivity.this, item.path, view, size, size);
                }
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick(images.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDoneButton();
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
                null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = cursor.getString(0);
                item.name = cursor.getString(1);
                item.addTime = cursor.getLong(2);
                if (item.path != null && new File(item.path).exists()) {
                    images.add(item);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void onImageClick(ImageItem item) {
        if (!picker.isMultiMode()) {
            ArrayList<ImageItem> one = new ArrayList<>();
            // Crops without showing anything, unlike the library, which opens its crop screen and
            // honours the picker's style and focus size; the style set on ImagePicker is not read
            // here.
            one.add(picker.isCrop() ? crop(item) : item);
            returnItems(one);
            return;
        }
        // A tap in multi mode toggles the picture straight away, whereas the library opens a
        // preview and selects through the check box.
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
    }

    private void returnItems(ArrayList<ImageItem> items) {
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_ITEMS, items);
        setResult(RESULT_CODE_ITEMS, data);
        finish();
    }

    /** The centred square of the picture, saved in the cache folder; the picture itself if it can't be read. */
    private ImageItem crop(ImageItem item) {
        Bitmap bitmap = BitmapFactory.decodeFile(item.path);
        if (bitmap == null) {
            return item;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        File folder = new File(getCacheDir(), "ImagePicker/cropTemp");
        folder.mkdirs();
        ImageItem cropped = new ImageItem();
        cropped.name = "IMG_" + System.currentTimeMillis() + ".jpg";
        cropped.path = new File(folder, cropped.name).getAbsolutePath();
        cropped.addTime = System.currentTimeMillis();
        try (OutputStream out = new FileOutputStream(cropped.path)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return item;
        }
        return cropped;
    }
}
