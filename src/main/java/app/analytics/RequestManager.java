/*
 * Holds one process-wide Volley RequestQueue behind a synchronized singleton. The queue is built
 * on first use with a disk cache in the app's cache directory and an HttpURLConnection-based
 * network. It is started at once, so requests added through addToQueue are dispatched.
 */
package app.analytics;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

public class RequestManager {
    private static RequestManager mInstance;
    private static Context mCtx;
    private RequestQueue requestQueue;

    private RequestManager(Context context) {
        mCtx = context;
        requestQueue = getRequestQueue();
    }


    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RequestManager(context);
        }

        return mInstance;
    }

    public <T> void addToQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // The application context supplies the cache directory.
            DiskBasedCache cache = new DiskBasedCache(mCtx.getApplicationContext().getCacheDir(), 10 * 1024 * 1024); // 10MB cap
            BasicNetwork network = new BasicNetwork(new HurlStack());
            requestQueue = new RequestQueue(cache, network);
            requestQueue.start();
        }
        return requestQueue;
    }
}
