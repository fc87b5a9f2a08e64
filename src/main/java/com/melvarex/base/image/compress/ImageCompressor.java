package com.melvarex.base.image.compress;

import android.content.Context;
import android.graphics.Bitmap;

import com.melvarex.base.util.BitmapDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Compresses pictures before upload. The level sets how far: 1 keeps most, 3 (what every screen asks for) gives
 * the smallest files. Pictures already under the level's size pass as they are; the others are scaled down and
 * written as JPEG to the cache folder.
 */
public class ImageCompressor {

    private static final int[] MAX_SIDE = {1920, 1600, 1280};
    private static final int[] QUALITY = {85, 70, 60};
    private static final int[] KEEP_UNDER_KB = {300, 200, 100};

    private final Context context;
    private final List<File> files;
    private int level = 3;

    private ImageCompressor(Context context, List<File> files) {
        this.context = context;
        this.files = files;
    }

    public static ImageCompressor compress(Context context, File file) {
        return new ImageCompressor(context, Collections.singletonList(file));
    }

    public static ImageCompressor compress(Context context, List<File> files) {
        return new ImageCompressor(context, files);
    }

    public ImageCompressor setLevel(int level) {
        this.level = Math.max(1, Math.min(3, level));
        return this;
    }

    /**
     * The compressed files, in the order given, worked out off the main thread.
     */
    public Observable<List<File>> asObservable() {
        return Observable.fromCallable(new Callable<List<File>>() {
            @Override
            public List<File> call() throws Exception {
                List<File> result = new ArrayList<>();
                for (int i = 0; i < files.size(); i++) {
                    result.add(compressFile(files.get(i), i));
                }
                return result;
            }
        }).subscribeOn(Schedulers.io());
    }

    private File compressFile(File source, int index) throws IOException {
        if (source.length() <= KEEP_UNDER_KB[level - 1] * 1024L) {
            return source;
        }
        Bitmap bitmap = BitmapDecoder.decodeSampled(Files.readAllBytes(source.toPath()), MAX_SIDE[level - 1]);
        if (bitmap == null) {
            return source;
        }
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        File target = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY[level - 1], out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
