package com.welsaza.android.sylarix.wuerthapp;

import dagger.android.AndroidInjector;

// Assigns injected fields.
public final class SylarixApplicationInjector {
    /**
     * Writes the package-private injected field directly; this class must stay in
     * SylarixApplication's package.
     */
    public static void setAndroidInjector(SylarixApplication instance, AndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
