/*
 * Background intent service that, once Dagger has injected its BranchService, clears the stored
 * branches for every intent it handles; the intent's contents are ignored.
 */
package com.welsaza.android.sylarix.wuerthapp.helper.general;

import android.content.Intent;

import dagger.android.DaggerIntentService;

import javax.inject.Inject;

import app.remote.BranchService;

public class BranchUpdateService extends DaggerIntentService {

    @Inject
    BranchService updater;

    public BranchUpdateService() {
        super("test");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        updater.clearBranches();
    }
}
