/*
 * Application subclass that, on startup, records itself in a static field and builds the app-wide
 * component from an AppModule bound to itself. Every base class here reaches that component
 * through getInstance.
 */
package com.melvarex.base;

import android.support.multidex.MultiDexApplication;

import com.melvarex.base.injection.AppComponent;
import com.melvarex.base.injection.AppComponentImpl;
import com.melvarex.base.module.AppModule;

public class AbsApp extends MultiDexApplication {

    private AppComponent component;
    private static AbsApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        component = AppComponentImpl.builder().setModule(new AppModule(this)).build();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static AbsApp getInstance() {
        return instance;
    }

    public AppComponent getComponent() {
        return component;
    }
}
