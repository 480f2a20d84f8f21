/*
 * Runs work on the main thread by posting each runnable to a new Handler bound to the Context's
 * main looper; the call returns before the runnable runs.
 */
package app.analytics;

import android.content.Context;
import android.os.Handler;

import app.contracts.MainThreadPoster;

public class MainThreadExecutor implements MainThreadPoster {

    Context context;

    public MainThreadExecutor(Context context) {
        this.context = context;
    }

    @Override
    public void runOnMainThread(Runnable r) {
        Handler mainHandler = new Handler(context.getMainLooper());
        mainHandler.post(r);
    }
}
