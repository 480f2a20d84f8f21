/*
 * Builds a ChooseCartFragment whose argument Bundle carries a local and a remote cart, and copies
 * those carts back into the fragment's fields. The chained setters fill one Bundle that build
 * attaches to the new fragment. injectArguments reads that Bundle and throws if the fragment has
 * no arguments at all.
 */
package cart;

import android.os.Bundle;

import com.torlera.core.models.services.GetShoppingCartResponse;

public final class ChooseCartFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ChooseCartFragmentBuilder() {
  }

  public static final void injectArguments(ChooseCartFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    // A cart left null in the builder has no key here, so its field stays unset.
    if (args.containsKey("localCart")) {
      fragment.localCart = (GetShoppingCartResponse) args.getSerializable("localCart");
    }
    if (args.containsKey("remoteCart")) {
      fragment.remoteCart = (GetShoppingCartResponse) args.getSerializable("remoteCart");
    }
  }

  public ChooseCartFragment build() {
    ChooseCartFragment fragment = new ChooseCartFragment();
    fragment.setArguments(this.mArguments);
    return fragment;
  }

  public ChooseCartFragmentBuilder localCart(GetShoppingCartResponse localCart) {
    if (localCart != null) {
      this.mArguments.putSerializable("localCart", localCart);
    }
    return this;
  }

  public ChooseCartFragmentBuilder remoteCart(GetShoppingCartResponse remoteCart) {
    if (remoteCart != null) {
      this.mArguments.putSerializable("remoteCart", remoteCart);
    }
    return this;
  }
}
