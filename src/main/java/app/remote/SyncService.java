/*
 * Declares translation sync: clearing stored translations and fetching translation files by id.
 */
package app.remote;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public interface SyncService {

  void clearTranslations();

  Observable<Boolean> fetchTranslations(List<Integer> fileIds);
}
