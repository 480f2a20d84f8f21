/*
 * Member-injection step that assigns the given GdprRepository to a RemoteConfigService's
 * featureFlags field.
 */
package app.analytics;

import app.remote.GdprRepository;

public final class FieldInjector {
    public static void injectService(RemoteConfigService service, GdprRepository repository) {
        service.featureFlags = repository;
    }
}
