package com.obdavia.hospital.doctor;

import com.melvarex.base.AbsApp;

/**
 * The app's process: builds the app component (AbsApp) that every screen is injected from.
 */
public class App extends AbsApp {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
