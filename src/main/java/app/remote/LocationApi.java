package app.remote;

import com.torlera.core.models.presenters.Location;

import eg.c_2;

/**
 * Supplies a single Location value per call.
 */
public interface LocationApi {
    c_2<Location> getLocation();
}
