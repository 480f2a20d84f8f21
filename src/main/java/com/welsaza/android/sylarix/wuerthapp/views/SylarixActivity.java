package com.welsaza.android.sylarix.wuerthapp.views;

import android.os.Bundle;

import com.welsaza.android.sylarix.wuerthapp.SylarixApplication;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Base of the app's activities. It is injected in onCreate, hands its injector on to its
 * fragments, and is the application's current activity from its creation on and while it is in
 * front.
 */
public class SylarixActivity extends DaggerAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the injection in super.onCreate, so what is injected with an Activity gets
        // this one rather than none.
        SylarixApplication.setCurrentActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SylarixApplication.setCurrentActivity(this);
    }
}
