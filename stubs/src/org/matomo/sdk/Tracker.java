// Stand-in for the Matomo Android tracker (org.matomo.sdk), which is not served: only the members that the app
// calls. Hits are queued and sent with HTTP GET to the tracking URL given to TrackerBuilder, at once when the
// dispatch interval is 0, else every interval.
package org.matomo.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Tracker {

    private final String apiUrl;
    private final int siteId;
    private final Matomo matomo;
    private final String visitorId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    private final List<TrackMe> queue = new ArrayList<>();
    private final ScheduledExecutorService dispatcher = Executors.newSingleThreadScheduledExecutor();
    private long dispatchInterval = 120 * 1000L;
    private boolean optOut;
    private String userId;
    private boolean dispatchScheduled;

    Tracker(String apiUrl, int siteId, Matomo matomo) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.matomo = matomo;
    }

    public Matomo getMatomo() {
        return matomo;
    }

    public String getAPIUrl() {
        return apiUrl;
    }

    public int getSiteId() {
        return siteId;
    }

    /** Milliseconds between dispatches; 0 sends each hit at once. */
    public Tracker setDispatchInterval(long dispatchInterval) {
        this.dispatchInterval = dispatchInterval;
        return this;
    }

    public void setOptOut(boolean optOut) {
        this.optOut = optOut;
        if (optOut) {
            synchronized (queue) {
                queue.clear();
            }
        }
    }

    public boolean isOptOut() {
        return optOut;
    }

    public Tracker setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public Tracker track(TrackMe trackMe) {
        if (optOut) {
            return this;
        }
        trackMe.set("idsite", siteId);
        trackMe.set("rec", "1");
        trackMe.set("apiv", "1");
        trackMe.set("_id", visitorId);
        trackMe.set("uid", userId);
        trackMe.set("rand", String.valueOf(System.nanoTime()));
        synchronized (queue) {
            queue.add(trackMe);
            // A negative interval also sends each hit at once. In the Matomo SDK, a negative
            // interval turns automatic dispatch off.
            if (dispatchInterval <= 0) {
                dispatcher.execute(this::dispatch);
            } else if (!dispatchScheduled) {
                dispatchScheduled = true;
                dispatcher.schedule(this::dispatch, dispatchInterval, TimeUnit.MILLISECONDS);
            }
        }
        return this;
    }

    /** Sends the queued hits; a hit that fails stays queued for the next dispatch. */
    public void dispatch() {
        List<TrackMe> pending;
        synchronized (queue) {
            dispatchScheduled = false;
            pending = new ArrayList<>(queue);
            queue.clear();
        }
        List<TrackMe> failed = new ArrayList<>();
        for (TrackMe trackMe : pending) {
            if (!send(trackMe)) {
                failed.add(trackMe);
            }
        }
        if (!failed.isEmpty()) {
            synchronized (queue) {
                queue.addAll(0, failed);
            }
        }
    }

    private boolean send(TrackMe trackMe) {
        HttpURLConnection connection = null;
        try {
            String separator = apiUrl.contains("?") ? "&" : "?";
            connection = (HttpURLConnection) new URL(apiUrl + separator + trackMe.toQuery()).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            int code = connection.getResponseCode();
            try (InputStream ignored = connection.getInputStream()) {
                return code >= 200 && code < 300;
            }
        } catch (IOException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
