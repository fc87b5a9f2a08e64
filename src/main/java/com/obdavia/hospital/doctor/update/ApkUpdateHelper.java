/*
 * Supports in-app updates: reads the installed version name, compares dotted versions, queues the
 * new APK with the system DownloadManager, finds the downloaded file and hands it to an installer.
 * startDownload and getApkFile choose the same file path for each SDK level, so a file saved by
 * one is found by the other. When a download is queued, a DownloadProgressObserver is registered
 * to report its progress, and the download id is saved in preferences. If the download service is
 * disabled or external storage is not mounted, the user is sent to a web page instead.
 */
package com.obdavia.hospital.doctor.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.obdavia.hospital.doctor.R;
import com.melvarex.base.util.PreferenceUtils;

import java.io.File;

public class ApkUpdateHelper {
    public static String cachedVersionName = "";

    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String versionName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Returns "" when the package lookup fails, and appending "" turns a null versionName
            // into the text "null".
            versionName = packageInfo.versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Compares dotted versions part by part, numerically where both parts are numbers, so "2.10"
     * is newer than "2.9".
     */
    public static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        // The shorter version is padded with "0" parts, so "1.0" equals "1" and "1.0.1" is newer
        // than "1".
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            // Parts that are both all digits compare as longs, so "10" beats "9". A part with any
            // non-digit, such as "1-beta", falls back to plain string order. The result is
            // positive when a is newer, negative when b is newer and 0 when they are equal.
            int c = (x.matches("\\d+") && y.matches("\\d+"))
                    ? Long.valueOf(x).compareTo(Long.valueOf(y)) : x.compareTo(y);
            if (c != 0) return c;
        }
        return 0;
    }

    //开启下载任务
    public static void startDownload(Handler handler, Context context, DownloadManager downloadManager, String url, String versionName) {

        // The download provider must be enabled and external storage must be mounted, otherwise
        // the browser fallback is used.
        if (isDownloadManagerEnabled(context) && isExternalStorageMounted()) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            File cacheDir = context.getExternalCacheDir();
            // Above KitKat the file goes to apk/ under the app's external cache dir, and on KitKat
            // and below it goes to the public Downloads dir. getApkFile repeats this choice, so
            // both must change together.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                request.setDestinationUri(Uri.fromFile(new File(cacheDir, "apk" + File.separator + "ClinicApp_" + versionName + ".apk")));
            } else {
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        "ClinicApp_" + versionName + ".apk");
            }
            // 不允许在漫游时下载
            request.setAllowedOverRoaming(false);
            // 设置Notification中显示的标题
            request.setTitle(context.getString(R.string.app_name));
            // 设置Notification中显示的文字
            request.setDescription("版本更新v" + versionName);
            // Keeps the notification shown while downloading and after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // 在系统下载管理界面中可见
            request.setVisibleInDownloadsUi(true);
            request.setMimeType("application/vnd.android.package-archive");
            // 将下载请求加入下载队列
            long downId = downloadManager.enqueue(request);
            //注册内容观察者，监听下载进度
            final DownloadProgressObserver downloadProgressObserver =
                    new DownloadProgressObserver(handler, context, downId);
            // Watches the downloads provider URI and its descendants, while the observer narrows
            // its own query to downId and is dispatched on the given handler.
            context.getContentResolver().registerContentObserver(Uri
                    .parse("content://downloads/my_downloads"), true, downloadProgressObserver);
            // Persists the queued id so that it outlives this call and the process.
            PreferenceUtils.put(context, PreferenceUtils.ValueType.LONG, "APK_DOWNLOAD_ID", Long.valueOf(downId));

        } else {
            openDownloadPage(context);
        }
    }

    /**
     * 打开下载网页让用户下载
     */
    public static void openDownloadPage(Context context) {
        // Hands the page URL to whatever app handles ACTION_VIEW for it, as the fallback when the
        // download manager can't be used.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://downloads.example/"));
        context.startActivity(intent);
    }

    private static boolean isExternalStorageMounted() {
        // Only the fully mounted read/write state counts, so read-only or removed storage gives
        // false.
        boolean flag = (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) ? true : false;
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        return flag;
    }

    /**
     * 获取apk文件
     *
     * @param context
     * @param versionName
     * @return
     */
    public static File getApkFile(Context context, String versionName) {
        File file = null;
        // A null result means no file for that version exists at the expected path.
        if (isExternalStorageMounted()) {
            //获取apk缓存文件
            File cacheDir = context.getExternalCacheDir();
            file = new File(cacheDir, "apk" + File.separator + "ClinicApp_" + versionName + ".apk");
            // On KitKat and below this replaces the cache path with the Downloads location, to
            // match where startDownload saves the file there.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        "ClinicApp_" + versionName + ".apk");
            }
            if (!file.exists()) {
                file = null;
            }
        } else {
            // Without mounted external storage, the app's internal files dir is checked under the
            // same apk/ name.
            File cacheDir = context.getFilesDir();
            file = new File(cacheDir, "apk" + File.separator + "ClinicApp_" + versionName + ".apk");
            if (!file.exists()) {
                file = null;
            }
        }
        return file;
    }

    /**
     * 安装更新app
     */
    public static void installApk(Context context, String versionName, int sdk) {
        File file = getApkFile(context, versionName);
        // Below API 23 an ACTION_VIEW intent with the APK type is started directly, and
        // FLAG_ACTIVITY_NEW_TASK lets it start from a non-Activity context.
        if (sdk < 23) {
            //6.0以下系统直接安装
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW); // 安装apk
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setDataAndType(Uri.fromFile(file),
                        "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // If the direct install intent throws, it retries with a type looked up from the
                // file's extension.
                openApkFile(file, context);
            }
        } else {
            openApkFile(file, context);
        }
    }

    public static void openApkFile(File file, Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // The type comes from the file name's extension rather than a fixed value, for example
        // "apk" for ClinicApp_2.1.apk.
        String type = getMimeType(file);
        //进行类型匹配，比对资源类型使用何种方式打开apk
        intent.setDataAndType(Uri.fromFile(file), type);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when no installed app accepts this data and type, and the user gets a short
            // toast.
            Toast.makeText(context, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取文件mimetype
     *
     * @param file
     * @return
     */
    public static String getMimeType(File file) {
        String fName = file.getName();

        /* 获取文件的后缀名 */
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();

        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // MimeTypeMap returns null for an extension it does not know.
        return mimeTypeMap.getMimeTypeFromExtension(end);
    }

    /**
     * 判断下载器是否可用
     *
     * @param context
     * @return
     */
    public static boolean isDownloadManagerEnabled(Context context) {
        // Reads the enabled setting of the system download provider package.
        int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
        // Any of these three disabled states gives false, and the default or enabled states give
        // true.
        if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
            return false;
        }
        return true;
    }
}
