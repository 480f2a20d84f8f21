/*
 * Dagger factory for TranslationStore. Each get pulls a Context from the provider and builds a new
 * store, create wraps a provider, and newInstance calls the constructor directly. The factory
 * keeps no instance, so every get returns a fresh TranslationStore.
 */
package dialogs;

import android.content.Context;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TranslationStoreFactory implements dagger.internal.Factory<TranslationStore> {
    private final javax.inject.Provider<Context> contextProvider;

    public TranslationStoreFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public TranslationStore get() {
        return newInstance(contextProvider.get());
    }

    public static TranslationStoreFactory create(javax.inject.Provider<Context> contextProvider) {
        return new TranslationStoreFactory(contextProvider);
    }

    public static TranslationStore newInstance(Context context) {
        return new TranslationStore(context);
    }
}
