/*
 * Builds a BranchMapFragment with an arguments Bundle and later copies the bundle's "plant" entry
 * into the fragment's field; build must attach the bundle before injectArguments can read it.
 */
package app.branchmap;

import android.os.Bundle;

public final class BranchMapFragmentBuilder {
  private final Bundle arguments = new Bundle();

  public BranchMapFragmentBuilder setPlant(String plant) {
    // A null plant leaves the key absent, so injectArguments keeps the field unchanged.
    if (plant != null) {
      arguments.putString("plant", plant);
    }
    return this;
  }

  public BranchMapFragment build() {
    BranchMapFragment fragment = new BranchMapFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  public static final void injectArguments(BranchMapFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.containsKey("plant")) {
      fragment.plant = args.getString("plant");
    }
  }
}
