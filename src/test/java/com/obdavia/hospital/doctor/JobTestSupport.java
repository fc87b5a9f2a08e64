package com.obdavia.hospital.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.melvarex.base.AbsApp;
import com.melvarex.base.module.AppModule;
import com.melvarex.base.util.SerializableCache;
import com.obdavia.hospital.core.entry.LoginInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import hospitalserver.HospitalServer;
import hospitalserver.Store;

/**
 * The scaffolding of the tests that run jobs against the hospital server stand-in.
 */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    /** Starts the hospital server stand-in on a free port and points the app at it. */
    public static Store startHospitalServer() throws Exception {
        Store store = HospitalServer.start(0);
        System.setProperty(AppModule.BASE_URL_SETTING, HospitalServer.url());
        return store;
    }

    /** Runs ButterKnife's pending re-enable of clicks, which is static and outlives the test, then stops the server. */
    public static void stopHospitalServer() {
        ShadowLooper.idleMainLooper();
        HospitalServer.stop();
        System.clearProperty(AppModule.BASE_URL_SETTING);
    }

    /** The seeded doctor of hospital 1, for a test to complete and {@link #cacheLogin}. */
    public static LoginInfo doctor() {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.doctorId = "1";
        loginInfo.hospitalId = "1";
        return loginInfo;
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

    /** Runs the main looper until the condition holds, failing after five seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
