/*
 * Assigns the given ShoppingCartService to a DowelResultFragment's package-private tracker field.
 */
package zentera;

import app.remote.ShoppingCartService;

public final class DowelResultFragmentInjector {
  public static void injectTracker(DowelResultFragment instance, ShoppingCartService tracker) {
    instance.tracker = tracker;
  }
}
