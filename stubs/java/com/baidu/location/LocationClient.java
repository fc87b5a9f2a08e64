/*
 * Stand-in for Baidu location's LocationClient (com.baidu.location, an SDK that no registry serves): there is no
 * positioning service here. Each start() delivers one fix, on the main thread, to the registered listeners. The fix
 * comes from the settings in baidu-location.properties (on the class path); a system property of the same name,
 * such as baidu.location.latitude, overrides each one.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LocationClient {

    private static final String SETTINGS = "baidu-location.properties";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            BDLocation location = readFix();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    /**
     * The context is ignored in this stub; the library's client uses it to reach its positioning
     * service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation readFix() {
        Properties settings = new Properties();
        InputStream in = LocationClient.class.getClassLoader().getResourceAsStream(SETTINGS);
        if (in != null) {
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                settings.load(reader);
            } catch (IOException e) {
                throw new IllegalStateException(SETTINGS, e);
            }
        }
        // Only the need-address setting of the option is read; the coordinate type and scan span
        // are not applied, so coordinates come back as the settings give them and no repeated
        // fixes follow.
        boolean address = option.isNeedAddress();
        return new BDLocation(Double.parseDouble(setting(settings, "latitude", "" + Double.MIN_VALUE)),
                Double.parseDouble(setting(settings, "longitude", "" + Double.MIN_VALUE)),
                Float.parseFloat(setting(settings, "radius", "0")),
                address ? setting(settings, "province", null) : null,
                address ? setting(settings, "city", null) : null,
                address ? setting(settings, "district", null) : null,
                address ? setting(settings, "address", null) : null);
    }

    private static String setting(Properties settings, String name, String fallback) {
        String key = "baidu.location." + name;
        return System.getProperty(key, settings.getProperty(key, fallback));
    }
}
