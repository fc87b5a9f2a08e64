package com.melvarex.base.util;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.melvarex.base.AbsApp;

import java.io.File;

/**
 * The app's cache folder for pictures, and the intents that pick or take one.
 */
public class FileUtils {

    public static String getCacheDirPath() {
        return new File(AbsApp.getInstance().getExternalCacheDir() != null
                ? AbsApp.getInstance().getExternalCacheDir() : AbsApp.getInstance().getCacheDir(), "images").getPath();
    }

    public static Intent getAlbumIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * The photo is written to the cache folder, named by the time it was taken. The camera gets
     * it as a content URI of the app's FileProvider, which it may write to.
     */
    public static Intent getCameraIntent() {
        File photo = new File(getCacheDirPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AbsApp.getInstance(),
                AbsApp.getInstance().getPackageName() + ".fileprovider", photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }
}
