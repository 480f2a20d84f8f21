package app.remote;

import com.google.common.base.Optional;
import com.torlera.core.models.services.EncoreActionsResponse;

import eg.c_2;

public interface EncoreActionsApi {
    /**
     * The result is wrapped in a Guava Optional, so an empty result needs no null.
     */
    c_2<Optional<EncoreActionsResponse>> getEncoreActions();
}
