/*
 * Assigns the given SyncService to an AccessoriesSheetHostFragment's package-private
 * translationService field.
 */
package dialogs;

import app.remote.SyncService;

public final class AccessoriesSheetHostFragmentInjector {
    public static void injectTranslationService(AccessoriesSheetHostFragment instance,
            SyncService translationService) {
        instance.translationService = translationService;
    }
}
