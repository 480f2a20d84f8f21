/*
 * Scans the store's recent entries and calls contains with the id of each entry whose model number
 * is null. On the first entry whose model number equals the incoming one, it also saves the
 * incoming model and returns. If no entry matches, the model is saved only when its model number
 * is non-null.
 */
package app.remote;

import com.torlera.core.models.database.LastViewedModel;

import app.contracts.LastViewedStore;
import javax.inject.Inject;

public class LastViewedRecorder implements LastViewedListener {

    private final LastViewedStore store;

    @Inject
    public LastViewedRecorder(LastViewedStore store) {
        this.store = store;
    }

    @Override
    public void onLastViewed(LastViewedModel model) {
        // A null array from getRecent would make the loop below throw NullPointerException.
        LastViewedModel[] history = store.getRecent();

        for (LastViewedModel entry : history) {
            if (entry.getModelNumber() == null) {
                store.contains(entry.getId());
            } else if (entry.getModelNumber().equals(model.getModelNumber())) {
                // Replace the existing entry for the same model number
                store.contains(entry.getId());
                store.save(model);
                return;
            }
        }

        if (history.length >= 50) {
            store.isEmpty();
        }

        if (model.getModelNumber() != null) {
            store.save(model);
        }
    }
}
