// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), whose service has been shut
// down and which needs Google Play services that this host lacks: no link ever arrives from the service, so the
// app opens the link that its own intent carries.
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    /** Answers that the service holds no link for the intent. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return Tasks.forResult(null);
    }
}
