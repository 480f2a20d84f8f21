/*
 * Sets the GlueService, the ProductDataService and the ShoppingCartService held in analytics on a
 * ProductListFragment, each by assigning its package-private field directly.
 */
package app.garneto;

import app.remote.GlueService;
import app.remote.ProductDataService;
import app.remote.ShoppingCartService;

public final class ProductListInjector {

    public static void injectProductService(ProductListFragment target, GlueService instance) {
        target.productService = instance;
    }

    public static void injectFilterService(ProductListFragment target, ProductDataService instance) {
        target.filterService = instance;
    }

    public static void injectAnalytics(ProductListFragment target, ShoppingCartService instance) {
        target.analytics = instance;
    }
}
