/*
 * Shows an animated credit-card image that opens the card's link in WebActivity, plus a QR code of
 * that same link generated off the main thread. setData stores the card and starts a QrCodeTask;
 * the task encodes the link to a bitmap in the background, then on the main thread shows it, saves
 * it to a file named from the merchant code and records the path. Tapping the QR image previews
 * that saved file, so the preview only works once the task has finished with a bitmap.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Creditcard;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.web.WebActivity;
import com.obdavia.hospital.doctor.utils.BitmapSaveUtils;
import com.obdavia.hospital.doctor.utils.ImagePreviewLauncher;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class CreditcardQrModule extends ModuleView {
    private ImageView qrImageView;
    private ImageView imageView;
    /**
     * Set by setData; read by the card click listener and by the task when it saves the bitmap.
     */
    private Creditcard creditcard;
    /**
     * Stays null until a QR bitmap has been saved, which keeps the QR click doing nothing until
     * then.
     */
    private String qrPath;


    public CreditcardQrModule(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View view = inflater.inflate(R.layout.moudle_1103070, null);
        qrImageView = (ImageView) view.findViewById(R.id.iv_qr);
        imageView = (ImageView) view.findViewById(R.id.iv);

        // Loads the bundled card drawable as a GIF, showing the placeholder drawable while loading
        // and on failure, and caching on disk with DiskCacheStrategy.ALL.
        Glide.with(context).
                load(R.drawable.credit_card).
                asGif().
                dontAnimate().
                placeholder(R.drawable.img_placeholde).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                error(R.drawable.img_placeholde).
                into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before setData, or when the card has no link, do nothing; the page title is
                // left empty and sharing is hidden.
                if(creditcard!=null&&!TextUtils.isEmpty(creditcard.linkUrl)){
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_TITLE","");
                    bundle.putString("BUNDLE_URL",creditcard.linkUrl);
                    bundle.putBoolean("IS_HIDE_SHARE",true);
                    startActivityWithBundle(WebActivity.class,bundle);
                }
            }
        });

        qrImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(qrPath)){
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = qrPath;
                    ArrayList<ImageItem> imageItems = new ArrayList<>();
                    imageItems.add(imageItem);

                    // Previews a one-item list starting at index 0; the cast requires the module's
                    // context to be a BaseActivity.
                    ImagePreviewLauncher.openPreview((BaseActivity) context,0,imageItems);
                }

            }
        });

        return view;
    }

    @Override
    public void setModuleHeight(int height) {
        // Only the card image's height changes; the QR view keeps its own layout size.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
    }

    public void setData(Creditcard creditcard){
        this.creditcard = creditcard;
        // The link is the task's single parameter and reaches createQrCode as string[0].
        new QrCodeTask().execute(new String[]{this.creditcard.linkUrl});
    }

    private class QrCodeTask extends AsyncTask{

        @Override
        protected Object doInBackground(Object[] params) {
            return createQrCode((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            showQrCode((Bitmap) o);
        }
        protected Bitmap createQrCode(String ... string) {
            // Encodes the link as a black QR bitmap whose side is 100dp converted to pixels for
            // this device.
            Bitmap bitmap = com.melvarex.base.qr.zxing.QrCodeEncoder.encode(string[0],
                    com.melvarex.base.qr.core.QrCodeUtil.dp2px(context, 100F), Color.parseColor("#000000"));
            return bitmap;
        }
        protected void showQrCode(Bitmap bitmap) {
            // A null bitmap means encoding failed: the user gets a toast and qrPath keeps its
            // previous value.
            if(bitmap!=null){
                qrImageView.setImageBitmap(bitmap);

                String path = BitmapSaveUtils.saveBitmap(context,bitmap, creditcard.merchantCode);
                qrPath = path;
            }else {
                showToast("生成二维码失败");
            }
        }

    }
}
