/*
 * Builds a FilterFragment whose Bundle arguments carry the material pair, the material groups and
 * the five current filter values. injectArguments, called from FilterFragment.onCreate, reads them
 * back into the fragment's fields. Each setter stores its value under a fixed key only when it is
 * non-null. A null therefore leaves the key absent, and the matching field stays null after
 * injection.
 */
package app.garneto;

import android.os.Bundle;

public final class FilterFragmentBuilder {
  /**
   * One Bundle collects every setter call on this builder, and build passes this same Bundle each
   * time it is called.
   */
  private final Bundle arguments = new Bundle();

  public FilterFragmentBuilder() {
  }

  public FilterFragmentBuilder setMaterialOne(String materialOne) {
    if (materialOne != null) {
      arguments.putString("materialEins", materialOne);
    }
    
    return this;
  }

  public FilterFragmentBuilder setMaterialTwo(String materialTwo) {
    if (materialTwo != null) {
      arguments.putString("materialZwei", materialTwo);
    }
    
    return this;
  }

  public FilterFragmentBuilder setMaterialGroupOne(String materialGroupOne) {
    if (materialGroupOne != null) {
      arguments.putString("materialgruppeEins", materialGroupOne);
    }
    
    return this;
  }

  public FilterFragmentBuilder setMaterialGroupTwo(String materialGroupTwo) {
    if (materialGroupTwo != null) {
      arguments.putString("materialgruppeZwei", materialGroupTwo);
    }
    
    return this;
  }

  public FilterFragmentBuilder setTemperature(String temperature) {
    if (temperature != null) {
      arguments.putString("temperature", temperature);
    }
    
    return this;
  }

  public FilterFragmentBuilder setFixation(String fixation) {
    if (fixation != null) {
      arguments.putString("fixierung", fixation);
    }
    
    return this;
  }

  public FilterFragmentBuilder setSurfaces(String surfaces) {
    if (surfaces != null) {
      arguments.putString("flaechen", surfaces);
    }
    
    return this;
  }

  public FilterFragmentBuilder setGapFilling(String gapFilling) {
    if (gapFilling != null) {
      arguments.putString("spaltfuellung", gapFilling);
    }
    
    return this;
  }

  public FilterFragmentBuilder setElasticity(String elasticity) {
    if (elasticity != null) {
      arguments.putString("elastizitaet", elasticity);
    }
    
    return this;
  }

  public FilterFragment build() {
    FilterFragment fragment = new FilterFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Throws when the fragment has no Bundle at all, which is the case when it was created with the
   * constructor instead of build. Keys are checked one by one and must match the setter keys
   * exactly. A missing key leaves the field at its current value.
   */
  public static final void injectArguments(FilterFragment fragment) {
    Bundle args = fragment.getArguments();
    
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    
    // The four material keys are the same strings that ProductListFragmentBuilder writes.
    if (args.containsKey("materialEins")) {
      fragment.materialOne = args.getString("materialEins");
    }
    if (args.containsKey("materialZwei")) {
      fragment.materialTwo = args.getString("materialZwei");
    }
    if (args.containsKey("materialgruppeEins")) {
      fragment.materialGroupOne = args.getString("materialgruppeEins");
    }
    if (args.containsKey("materialgruppeZwei")) {
      fragment.materialGroupTwo = args.getString("materialgruppeZwei");
    }
    if (args.containsKey("temperature")) {
      fragment.temperature = args.getString("temperature");
    }
    if (args.containsKey("fixierung")) {
      fragment.fixation = args.getString("fixierung");
    }
    if (args.containsKey("flaechen")) {
      fragment.surfaces = args.getString("flaechen");
    }
    if (args.containsKey("spaltfuellung")) {
      fragment.gapFilling = args.getString("spaltfuellung");
    }
    if (args.containsKey("elastizitaet")) {
      fragment.elasticity = args.getString("elastizitaet");
    }
  }
}
