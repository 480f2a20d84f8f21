/*
 * Dagger factory for StyleResources, shared as one factory object through a holder class loaded on
 * the first getInstance call; get() and newInstance both return a new StyleResources each time.
 */
package app.analytics;

public final class StyleResourcesProvider implements dagger.internal.Factory<StyleResources> {

    public static StyleResourcesProvider getInstance() {
        return SingletonHolder.instance;
    }

    public static StyleResources newInstance() {
    	StyleResources instance = new StyleResources();
        return instance;
    }

    @Override public StyleResources get() {
        StyleResources instance = newInstance();
        return instance;
    }

    private static final class SingletonHolder {
        private static final StyleResourcesProvider instance = new StyleResourcesProvider();
    }
}
