/*
 * Creates OrderHistoryFilterFragment instances that carry a serializable filter event, and
 * restores it into the fragment's filterEvent field. withFilterEvent stores a non-null event under
 * "orderHistoryFilterEvent". build attaches the Bundle to a new fragment, and injectArguments
 * reads and casts the event back when the fragment sets up its views.
 */
package app.order.ui;

import android.os.Bundle;

/**
 * Builder for {@link OrderHistoryFilterFragment}.
 */
public final class OrderHistoryFilterFragmentBuilder {
  private final Bundle arguments = new Bundle();

  public static final void injectArguments(app.order.ui.OrderHistoryFilterFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      // Thrown when the fragment was not created through build, since it then has no arguments.
      throw new java.lang.IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.containsKey("orderHistoryFilterEvent")) {
      // The cast relies on withFilterEvent being the only writer of this key.
      com.torlera.core.models.presenters.BusEvents.OrderHistoryFilterEvent filterEvent = (com.torlera.core.models.presenters.BusEvents.OrderHistoryFilterEvent) args.getSerializable("orderHistoryFilterEvent");
      fragment.filterEvent = filterEvent;
    }
  }

  public app.order.ui.OrderHistoryFilterFragment build() {
    app.order.ui.OrderHistoryFilterFragment fragment = new app.order.ui.OrderHistoryFilterFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  public app.order.ui.OrderHistoryFilterFragmentBuilder withFilterEvent(
      com.torlera.core.models.presenters.BusEvents.OrderHistoryFilterEvent filterEvent) {
    if (filterEvent != null) {
      arguments.putSerializable("orderHistoryFilterEvent", filterEvent);
    }
    return this;
  }
}
