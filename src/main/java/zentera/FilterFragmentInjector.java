/*
 * Assigns the given ShoppingCartService to a FilterFragment's package-private tracker field.
 */
package zentera;

import app.remote.ShoppingCartService;

public final class FilterFragmentInjector {
  public static void injectTracker(FilterFragment instance, ShoppingCartService tracker) {
    instance.tracker = tracker;
  }
}
