// Stand-in for the Matomo Android tracker (org.matomo.sdk), which is not served: custom dimensions that go out with
// the tracker's next hit.
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

public class DimensionQueue {

    private final Tracker tracker;

    public DimensionQueue(Tracker tracker) {
        this.tracker = tracker;
    }

    public void add(int id, String value) {
        TrackHelper.queueDimension(tracker, id, value);
    }
}
