/*
 * Creates OrderDownloadFragment instances with an arguments Bundle, and later copies those
 * arguments back into the fragment's fields. The with-methods store only non-null values under
 * fixed keys and return the builder for chaining. build attaches the Bundle to a new fragment, and
 * injectArguments reads the same keys when the fragment sets up its view.
 */
package app.order.ui;

import android.os.Bundle;

/**
 * Builder for {@link OrderDownloadFragment}.
 */
public final class OrderDownloadFragmentBuilder {
  /**
   * build attaches this same Bundle to every fragment made by one builder instance.
   */
  private final Bundle arguments = new Bundle();

  public static final void injectArguments(app.order.ui.OrderDownloadFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      // A fragment created without build has no arguments and fails here.
      throw new java.lang.IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // An absent key leaves its field unchanged, so a null passed to a with-method leaves the field
    // null.
    if (args.containsKey("erpOrderNo")) {
      java.lang.String erpOrderNo = args.getString("erpOrderNo");
      fragment.erpOrderNumber = erpOrderNo;
    }
    if (args.containsKey("orderUuid")) {
      java.lang.String orderUuid = args.getString("orderUuid");
      fragment.orderUuid = orderUuid;
    }
  }

  public app.order.ui.OrderDownloadFragment build() {
    app.order.ui.OrderDownloadFragment fragment = new app.order.ui.OrderDownloadFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  public app.order.ui.OrderDownloadFragmentBuilder withErpOrderNumber(java.lang.String erpOrderNumber) {
    if (erpOrderNumber != null) {
      arguments.putString("erpOrderNo", erpOrderNumber);
    }
    return this;
  }

  public app.order.ui.OrderDownloadFragmentBuilder withOrderUuid(java.lang.String orderUuid) {
    if (orderUuid != null) {
      arguments.putString("orderUuid", orderUuid);
    }
    return this;
  }
}
