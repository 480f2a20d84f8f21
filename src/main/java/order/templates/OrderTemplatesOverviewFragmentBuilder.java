/*
 * Creates OrderTemplatesOverviewFragment with an empty argument Bundle; injectArguments reads no
 * values and only checks that a Bundle is present, throwing IllegalStateException otherwise.
 */
package order.templates;

import android.os.Bundle;

public final class OrderTemplatesOverviewFragmentBuilder {
  private final Bundle args = new Bundle();

  public OrderTemplatesOverviewFragment build() {
    OrderTemplatesOverviewFragment fragment = new OrderTemplatesOverviewFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static final void injectArguments(OrderTemplatesOverviewFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
  }
}
