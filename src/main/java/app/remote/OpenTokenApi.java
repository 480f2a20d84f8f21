package app.remote;

import com.torlera.core.models.services.GetOpenTokenResponse;

import eg.c_2;

/**
 * Requests an open token for the given branch id.
 */
public interface OpenTokenApi {

    c_2<GetOpenTokenResponse> getOpenToken(String branchId);
}
