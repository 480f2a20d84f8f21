package dialogs;

import android.content.Context;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TranslationStoreFactory implements ve.c_2<TranslationStore> {
    private final xg.a_2<Context> contextProvider;

    public TranslationStoreFactory(xg.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public TranslationStore get() {
        return newInstance(contextProvider.get());
    }

    public static TranslationStoreFactory create(xg.a_2<Context> contextProvider) {
        return new TranslationStoreFactory(contextProvider);
    }

    public static TranslationStore newInstance(Context context) {
        return new TranslationStore(context);
    }
}
