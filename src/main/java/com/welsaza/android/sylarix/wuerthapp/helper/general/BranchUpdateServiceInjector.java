/*
 * Sets the package-private updater field directly, so this class must stay in
 * BranchUpdateService's package.
 */
package com.welsaza.android.sylarix.wuerthapp.helper.general;

import app.remote.BranchService;

// Assigns injected fields.
public final class BranchUpdateServiceInjector {
    public static void setUpdater(BranchUpdateService instance, BranchService updater) {
        instance.updater = updater;
    }
}
