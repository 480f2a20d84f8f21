/*
 * Creates OrderHistoryDetailFragment instances that carry the requisition number, order number and
 * hmac in an arguments Bundle, and copies them back into the fragment's fields. Each with-method
 * stores its value only when non-null and returns the builder for chaining. build attaches the
 * Bundle to a new fragment. injectArguments, called from the fragment's initViews, reads the same
 * three keys.
 */
package app.order.ui;

import android.os.Bundle;

/**
 * Builder for {@link OrderHistoryDetailFragment}.
 */
public final class OrderHistoryDetailFragmentBuilder {
  /**
   * build attaches this one Bundle to every fragment made by the same builder instance.
   */
  private final Bundle arguments = new Bundle();

  public static final void injectArguments(app.order.ui.OrderHistoryDetailFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      // Thrown when the fragment was not created through build, since it then has no arguments.
      throw new java.lang.IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // An absent key leaves its field at its current value, normally null, so a null passed to a
    // with-method ends up as null.
    if (args.containsKey("requisitionNumber")) {
      java.lang.String requisitionNumber = args.getString("requisitionNumber");
      fragment.requisitionNumber = requisitionNumber;
    }
    if (args.containsKey("orderNumber")) {
      java.lang.String orderNumber = args.getString("orderNumber");
      fragment.orderNumber = orderNumber;
    }
    if (args.containsKey("hmac")) {
      java.lang.String hmac = args.getString("hmac");
      fragment.hmac = hmac;
    }
  }

  public app.order.ui.OrderHistoryDetailFragment build() {
    app.order.ui.OrderHistoryDetailFragment fragment = new app.order.ui.OrderHistoryDetailFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  public app.order.ui.OrderHistoryDetailFragmentBuilder withHmac(java.lang.String hmac) {
    if (hmac != null) {
      arguments.putString("hmac", hmac);
    }
    return this;
  }

  public app.order.ui.OrderHistoryDetailFragmentBuilder withOrderNumber(java.lang.String orderNumber) {
    if (orderNumber != null) {
      arguments.putString("orderNumber", orderNumber);
    }
    return this;
  }

  public app.order.ui.OrderHistoryDetailFragmentBuilder withRequisitionNumber(
      java.lang.String requisitionNumber) {
    if (requisitionNumber != null) {
      arguments.putString("requisitionNumber", requisitionNumber);
    }
    return this;
  }
}
