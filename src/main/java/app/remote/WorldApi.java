/*
 * Declares two reactive calls: one fetches application worlds, and the other fetches theme worlds
 * for an application world given as a String.
 */
package app.remote;

import com.torlera.core.models.services.GetApplicationWorldsResponse;
import com.torlera.core.models.services.GetThemeWorldsByApplicationWorldResponse;

import io.reactivex.rxjava3.core.Observable;

public interface WorldApi {
    Observable<GetThemeWorldsByApplicationWorldResponse> getThemeWorlds(String str);

    Observable<GetApplicationWorldsResponse> getApplicationWorlds();
}
