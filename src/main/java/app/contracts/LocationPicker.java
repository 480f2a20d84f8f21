package app.contracts;

import com.torlera.core.models.presenters.Location;

/**
 * Lets a caller register one listener that hears whether a location was chosen or the picker was
 * cancelled.
 */
public interface LocationPicker {

    interface LocationPickerListener {
        void onCancel();
        void onLocationSelected(Location location);
    }

    void setListener(LocationPickerListener listener);
}
