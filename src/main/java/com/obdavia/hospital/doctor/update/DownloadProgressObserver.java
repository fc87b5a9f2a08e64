/*
 * Turns download-provider change notifications into progress messages for one DownloadManager
 * download. On each onChange it queries that download by id and reads the bytes received and the
 * total size. It then posts an ApkDownloadData to the handler it was given, which is also the
 * handler the notifications are dispatched on.
 */
package com.obdavia.hospital.doctor.update;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import com.obdavia.hospital.core.entry.ApkDownloadData;

public class DownloadProgressObserver extends ContentObserver {
    private Handler handler;
    private Context context;
    private Cursor cursor;
    private int progress;
    private DownloadManager downloadManager;
    private DownloadManager.Query query;

    @SuppressLint("NewApi")
    public DownloadProgressObserver(Handler handler, Context context, long downLoadId) {
        super(handler);
        this.handler = handler;
        this.context = context;
        this.downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Built once and reused on every change, always filtered to the single id given here.
        this.query = new DownloadManager.Query().setFilterById(downLoadId);
    }

    @SuppressLint("NewApi")
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        cursor = downloadManager.query(query);
        // When no row matches, the cursor is closed and nothing is sent.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }
        // 已经下载的字节数
        int totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
        // 总需下载的字节数
        int currentSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
        // 进度 = （已经下载的字节数 / 总需下载的字节数）*100
        progress = (totalSize * 100) / currentSize;
        // 状态
        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        // The message carries raw byte counts, with max as the total and progress as the bytes
        // received, not the percentage.
        ApkDownloadData apkDownloadData = new ApkDownloadData();
        apkDownloadData.max = currentSize;
        apkDownloadData.progress = totalSize;
        Message msg = new Message();
        msg.obj = apkDownloadData;
        // Posted with a 5 ms delay and with what left at 0, so only obj identifies the payload.
        handler.sendMessageDelayed(msg, 5);
        cursor.close();
    }
}
