/*
 * Sets the fragment's two injected service fields directly, which works because they are
 * package-private.
 */
package app.garneto;

import app.remote.GlueService;
import app.remote.ShoppingCartService;

public final class GarneToFragmentInjector {

  public static void setTracker(GarneToFragment fragment, ShoppingCartService tracker) {
    fragment.tracker = tracker;
  }

  public static void setGlueService(GarneToFragment fragment, GlueService glueService) {
    fragment.glueService = glueService;
  }
}
