package app.remote;

import com.torlera.core.models.services.GetApplicationWorldsResponse;
import com.torlera.core.models.services.GetThemeWorldsByApplicationWorldResponse;

import eg.c_2;

public interface WorldApi {
    /**
     * The response type is keyed by application world, but the String argument is not explained
     * here.
     */
    c_2<GetThemeWorldsByApplicationWorldResponse> getThemeWorlds(String str);

    c_2<GetApplicationWorldsResponse> getApplicationWorlds();
}
