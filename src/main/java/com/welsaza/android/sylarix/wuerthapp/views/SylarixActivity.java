package com.welsaza.android.sylarix.wuerthapp.views;

import com.welsaza.android.sylarix.wuerthapp.SylarixApplication;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Base of the app's activities. It is injected in onCreate, hands its injector on to its
 * fragments, and is the application's current activity while it is in front.
 */
public class SylarixActivity extends DaggerAppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        SylarixApplication.setCurrentActivity(this);
    }
}
