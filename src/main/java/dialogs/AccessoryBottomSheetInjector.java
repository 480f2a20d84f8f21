package dialogs;

import services.TranslationService;

public final class AccessoryBottomSheetInjector {
    /**
     * Writes the field directly, so it must run before the sheet reads translationService.
     */
    public static void injectTranslationService(AccessoryBottomSheet instance,
            TranslationService translationService) {
        instance.translationService = translationService;
    }
}
