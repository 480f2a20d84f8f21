/*
 * Declares two fast entry lookups, one by path prefix and version and one by canonical path, each
 * with a requested locale.
 */
package app.remote;

import com.torlera.core.models.services.FastEntryResponse;

import io.reactivex.rxjava3.core.Observable;

public interface FastEntryService {
    Observable<FastEntryResponse> findFastEntry(String pathPrefix, int version, String requestedLocale);

    Observable<FastEntryResponse> findFastEntryByCode(String canonicalPath, String requestedLocale);

}
