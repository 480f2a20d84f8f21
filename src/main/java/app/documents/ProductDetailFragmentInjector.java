/*
 * Writes the presenter straight into the fragment's package-private field, which is why that field
 * is not private.
 */
package app.documents;

import app.presenter.ProductDetailPresenter;

public final class ProductDetailFragmentInjector {

    public static void injectPresenter(ProductDetailFragment target, ProductDetailPresenter presenter) {
        target.presenter = presenter;
    }
}
