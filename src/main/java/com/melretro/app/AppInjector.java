package com.melretro.app;

import android.content.Context;

/**
 * Holds the one component that injects the screens, views and services of this package. The first
 * init call builds it from the application context; later calls with the same application keep it.
 */
public final class AppInjector {

    private static MelretroComponent component;
    private static Context applicationContext;

    private AppInjector() {
    }

    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        if (component == null || applicationContext != application) {
            applicationContext = application;
            component = DaggerMelretroComponent.builder()
                    .melretroModule(new MelretroModule(application))
                    .build();
        }
    }

    public static synchronized MelretroComponent getComponent() {
        if (component == null) {
            throw new IllegalStateException("AppInjector.init was not called");
        }
        return component;
    }

    public static MelretroComponent get() {
        return getComponent();
    }

    public static MelretroComponent getInstance() {
        return getComponent();
    }
}
