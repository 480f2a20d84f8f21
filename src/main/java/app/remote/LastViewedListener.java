/*
 * Callback receiving a LastViewedModel when a last-viewed item is reported.
 */
package app.remote;

import com.torlera.core.models.database.LastViewedModel;

public interface LastViewedListener {
    void onLastViewed(LastViewedModel model);
}
