package com.obdavia.hospital.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.melvarex.base.AbsApp;
import com.melvarex.base.module.AppModule;
import com.melvarex.base.util.PreferenceUtils;
import com.melvarex.base.util.SerializableCache;
import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.entry.LoginInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import com.lzy.imagepicker.bean.ImageItem;
import hospitalserver.HospitalServer;
import hospitalserver.Store;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The scaffolding of the tests that run jobs against the hospital server stand-in.
 */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    /**
     * Starts the hospital server stand-in on a free port and points the app at it. The app's calls
     * run on RxJava's io scheduler, which runs them in place while the server runs: each exchange
     * ends before subscribe returns, and one idle of the main looper delivers its answer.
     */
    public static Store startHospitalServer() throws Exception {
        Store store = HospitalServer.start(0);
        System.setProperty(AppModule.BASE_URL_SETTING, HospitalServer.url());
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        return store;
    }

    /** Runs ButterKnife's pending re-enable of clicks, which is static and outlives the test, then stops the server. */
    public static void stopHospitalServer() {
        ShadowLooper.idleMainLooper();
        HospitalServer.stop();
        System.clearProperty(AppModule.BASE_URL_SETTING);
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /**
     * Signs the seeded doctor of hospital 1 (13800000001) in as the login screen does, through
     * register/login and register/loginInfo, keeping the token; the answer is for a test to
     * complete and {@link #cacheLogin}.
     */
    public static LoginInfo doctor() {
        HospitalRepository api = new HospitalRepository();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", "13800000001");
        params.put("password", "123456");
        params.put("type", 2);
        String token = answer(api.login(params)).token;
        PreferenceUtils.put(AbsApp.getInstance(), PreferenceUtils.ValueType.STRING, "TOKEN", token);
        params.clear();
        params.put("doctorId", token);
        LoginInfo loginInfo = answer(api.loginByCode(params));
        PreferenceUtils.put(AbsApp.getInstance(), PreferenceUtils.ValueType.STRING, "PHONE", "13800000001");
        PreferenceUtils.put(AbsApp.getInstance(), PreferenceUtils.ValueType.STRING, "DOCTOR_ID", loginInfo.doctorId);
        return loginInfo;
    }

    private static <T> T answer(Observable<T> call) {
        TestObserver<T> answer = call.test();
        ShadowLooper.idleMainLooper();
        return answer.assertNoErrors().assertValueCount(1).values().get(0);
    }

    /** The host as a device has it: its system download provider, which the app's update download checks. */
    public static void installDownloadProvider() {
        PackageInfo provider = new PackageInfo();
        provider.packageName = "com.android.providers.downloads";
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.packageName = provider.packageName;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(provider);
    }

    /** What the image picker hands back for one picture it took: a small PNG in the app's cache. */
    public static Intent pickedPicture(String name) throws IOException {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        return new Intent().putExtra("extra_result_items", new ArrayList<>(Arrays.asList(item)));
    }

    /**
     * Picks a photo of noise, too large for the app to send as it is, through the screen's add
     * button, then taps the first picture of its grid, which opens the image preview, and closes
     * the preview with every picture kept. Returns what the picker handed back.
     */
    public static Intent pickLargePicture(Activity screen, View add, RecyclerView grid, String name) throws IOException {
        Bitmap noise = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                noise.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        Intent picked = pickedPicture(name);
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), name))) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowLooper.idleMainLooper();
        add.performClick();
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(screen).receiveResult(Shadows.shadowOf(screen).getNextStartedActivityForResult().intent, 1004, picked);
        ShadowLooper.idleMainLooper();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        View cell = grid.getChildAt(0);
        float x = cell.getLeft() + cell.getPaddingLeft() + 5;
        float y = cell.getTop() + cell.getPaddingTop() + 5;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        Intent preview = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(screen).receiveResult(preview, 1005,
                new Intent().putExtra("extra_image_items", new ArrayList<>((List<?>) preview.getSerializableExtra("extra_image_items"))));
        ShadowLooper.idleMainLooper();
        return picked;
    }

    /** Asserts that an upload holds a compressed copy of the picked picture: fewer bytes than the original. */
    public static void assertSentCompressed(Map<String, Object> upload, Intent picked) throws IOException {
        File original = new File(((List<ImageItem>) picked.getSerializableExtra("extra_result_items")).get(0).path);
        byte[] sent;
        try (InputStream in = new URL(String.valueOf(upload.get("accessUrl"))).openStream()) {
            sent = in.readAllBytes();
        }
        assertTrue(sent.length + " of " + original.length(), sent.length > 0 && sent.length < original.length());
    }

    /** Caches the login as the app does after signing in. */
    public static SerializableCache cacheLogin(LoginInfo loginInfo) {
        SerializableCache cache = new SerializableCache(AbsApp.getInstance());
        cache.put(loginInfo);
        return cache;
    }

    /**
     * ButterKnife's click debouncer is static: a click that an earlier test left pending
     * would swallow this test's clicks.
     */
    public static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Starts the activity that an intent of the app names, as the system would. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent() == null ? type.getName() : intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, new Intent(intent).setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Runs the main looper, which delivers the answers of the calls made so far, and asserts the condition. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        ShadowLooper.idleMainLooper();
        assertTrue("not reached; last toast: " + ShadowToast.getTextOfLatestToast(), condition.call());
    }
}
