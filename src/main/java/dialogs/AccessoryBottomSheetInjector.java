package dialogs;

import app.remote.SyncService;

public final class AccessoryBottomSheetInjector {
    /**
     * Writes the field directly, so it must run before the sheet reads translationService.
     */
    public static void injectTranslationService(AccessoryBottomSheet instance,
            SyncService translationService) {
        instance.translationService = translationService;
    }
}
