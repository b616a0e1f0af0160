/*
 * Registers itself at start-up as the one application reachable through getInstance, opens the
 * private config preferences and initializes the image loader once. Pages then read and write
 * settings through this object.
 */
package com.evrorex.tp005;

import android.app.Application;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class IApplication extends Application {
    private static IApplication instance;
    public ImageLoader imageLoader;
    private SharedPreferences sp;

    /**
     * Null until the Application's onCreate has run.
     */
    public static IApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sp = getSharedPreferences("config", MODE_PRIVATE);
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
    }

    public boolean getBooleanValue(String key) {
        // A key that was never written reads as false, as isLogion does before login.
        return sp.getBoolean(key, false);
    }

    public String getStrValue(String key) {
        return sp.getString(key, "");
    }

    public void saveValue(String key, String value) {
        sp.edit().putString(key, value).commit();
    }
}
