/*
 * Packs mediaCode and products into an argument Bundle for a new ProductsFragment; inject copies
 * them back into the fragment's fields. The key strings "mediaCode" and "products" must match
 * between the setters and inject.
 */
package dashboard;

import android.os.Bundle;

public final class ProductsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public static final void inject(ProductsFragment fragment) {
    Bundle args = fragment.getArguments();
    // Missing arguments fail at once. A bundle that exists but lacks a key leaves that field
    // unchanged.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    } else {
      if (args.containsKey("mediaCode")) {
        fragment.mediaCode = args.getString("mediaCode");
      }

      if (args.containsKey("products")) {
        fragment.products = args.getStringArray("products");
      }

    }
  }

  public ProductsFragment build() {
    ProductsFragment fragment = new ProductsFragment();
    fragment.setArguments(this.mArguments);
    return fragment;
  }

  public ProductsFragmentBuilder setMediaCode(String mediaCode) {
    // Null values are not stored, so inject later finds no key for them.
    if (mediaCode != null) {
      this.mArguments.putString("mediaCode", mediaCode);
    }

    return this;
  }

  public ProductsFragmentBuilder setProducts(String[] products) {
    if (products != null) {
      this.mArguments.putStringArray("products", products);
    }

    return this;
  }
}
