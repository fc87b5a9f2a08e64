package com.obdavia.hospital.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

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
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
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
