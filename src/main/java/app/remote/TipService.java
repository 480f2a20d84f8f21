/*
 * Base contract for feature tips, with one listener registry shared by every subclass.
 */
package app.remote;

import java.util.ArrayList;
import java.util.List;

public abstract class TipService {
    /**
     * Static, so listeners added through any subclass are notified by all of them. Entries stay
     * until removeListener is called.
     */
    protected static List<TipListener> listeners = new ArrayList<>();

    public interface TipListener {
        void onTipChanged();
    }

    public static void addListener(TipListener tipListener) {
        listeners.add(tipListener);
    }

    public static void removeListener(TipListener tipListener) {
        listeners.remove(tipListener);
    }

    public abstract void markSeen(String feature);

    public abstract boolean shouldShow(String feature);

    public abstract boolean shouldShowTip();
}
