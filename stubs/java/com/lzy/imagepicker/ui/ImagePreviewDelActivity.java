/*
 * Stand-in for lzy ImagePicker's ImagePreviewDelActivity (an SDK that no registry serves): the preview with a "删除"
 * button that, once confirmed, takes the shown picture out of the list. Going back returns code 1005 with the
 * remaining ImageItems under "extra_image_items".
 */
package com.lzy.imagepicker.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

public class ImagePreviewDelActivity extends ImagePreviewActivity {

    public static final int RESULT_CODE_BACK = 1005;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        });
        topBar.addView(delete);
    }

    private void confirmDelete() {
        if (images.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("要删除这张照片吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        images.remove(viewPager.getCurrentItem());
                        if (images.isEmpty()) {
                            onBackPressed();
                            return;
                        }
                        viewPager.getAdapter().notifyDataSetChanged();
                        updateTitle();
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(EXTRA_IMAGE_ITEMS, images);
        setResult(RESULT_CODE_BACK, data);
        finish();
    }
}
