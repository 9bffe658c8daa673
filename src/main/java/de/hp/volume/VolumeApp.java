package de.hp.volume;

import android.app.Application;

import u0.j_2;

public class VolumeApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process start, with this Application instance passed in.
        j_2.a(this);
    }
}
