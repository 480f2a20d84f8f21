/*
 * Stores optional counts and eans lists in a Bundle that build attaches to a new GarneToFragment;
 * injectArguments later copies them back into the fragment's fields.
 */
package order.templates;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Builds a GarneToFragment whose argument Bundle holds optional "counts" and "eans" lists.
 */
public final class GarneToFragmentBuilder {
  private final Bundle args = new Bundle();

  public GarneToFragment build() {
    GarneToFragment fragment = new GarneToFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public GarneToFragmentBuilder withCounts(ArrayList<Integer> counts) {
    // A null list leaves the key out, so the containsKey check in injectArguments fails and the
    // field stays null.
    if (counts == null) {
      return this;
    }
    args.putIntegerArrayList("counts", counts);
    return this;
  }

  public GarneToFragmentBuilder withEans(ArrayList<String> eans) {
    if (eans == null) {
      return this;
    }
    args.putStringArrayList("eans", eans);
    return this;
  }

  public static final void injectArguments(GarneToFragment fragment) {
    Bundle args = fragment.getArguments();
    // build always attaches a Bundle, even an empty one, so this only trips for fragments created
    // some other way.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.containsKey("counts")) {
      fragment.counts = args.getIntegerArrayList("counts");
    }
    if (args.containsKey("eans")) {
      fragment.eans = args.getStringArrayList("eans");
    }
  }
}
