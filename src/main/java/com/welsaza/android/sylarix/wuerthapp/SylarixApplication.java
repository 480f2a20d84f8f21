/*
 * Application entry point that sets up dependency injection and global configuration when the
 * process starts. applicationInjector gives Dagger a component built around this instance.
 * onCreate then initialises Firebase, records locale keys for crash reports, and sets up icon
 * fonts, image and style branding, translations and the global app settings, in that order. A
 * static slot holds whichever activity was last passed to setCurrentActivity.
 */
package com.welsaza.android.sylarix.wuerthapp;

import android.app.Activity;

import app.di.AppComponent;

import app.analytics.MainThreadExecutor;

import app.shop.AppConfig;
import app.shop.Localizer;

import app.style.StyleConfig;

import app.sylarix.ui.SharedPrefsStore;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welsaza.android.sylarix.common.SylarixGlideModule;

import dagger.android.support.DaggerApplication;

import dialogs.TranslationStore;

import java.util.Locale;

import javax.inject.Inject;

import icons.IconFontManager;

import icons.BrandIconFont;

import dagger.android.AndroidInjector;

import resources.ConfigResources;

/**
 * Application class
 *
 */

public class SylarixApplication extends DaggerApplication {

    /**
     * Null until setCurrentActivity is called, and shared by every caller in the process.
     */
    private static Activity currentActivity;

    @Inject
    AndroidInjector<Object> androidInjector;

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity currentActivity) {
        SylarixApplication.currentActivity = currentActivity;
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The component is built with this application instance so the returned injector can fill
        // its fields.
        return AppComponent.builder().inject(this).build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before the Crashlytics calls below, which take their instance from the default
        // Firebase app.
        FirebaseApp.initializeApp(this);

        // These keys are set only here, so they reflect the default locale at process start.
        FirebaseCrashlytics.getInstance().setCustomKey("languageCode", Locale.getDefault().getLanguage());
        FirebaseCrashlytics.getInstance().setCustomKey("regionCode", Locale.getDefault().getCountry());

        // The font manager gets its context before setConfig supplies the brand font.
        IconFontManager.init(getApplicationContext());
        IconFontManager.setConfig(new BrandIconFont("sylarix"));

        SylarixGlideModule.setBrand("sylarix");
        StyleConfig.init(this, "sylarix");

        Localizer.setup(new TranslationStore(this), new SharedPrefsStore(this));

        AppConfig.configure(
                1,
                "sylarix",
                "sylarix",
                false,
                false,
                new MainThreadExecutor(this),
                "YOUR_GOOGLE_API_KEY",
                ConfigResources.locales);
    }
}
