/*
 * Builds a ProductListFragment that carries the two materials and two material groups as Bundle
 * arguments. injectArguments, called from ProductListFragment.onCreate, copies them back into the
 * fragment's fields. Null values are not stored, so their fields stay null. Filter values are not
 * part of these arguments and start null on the fragment.
 */
package app.garneto;

import android.os.Bundle;

public final class ProductListFragmentBuilder {
    private final Bundle arguments = new Bundle();

    public ProductListFragmentBuilder() {
    }

    public ProductListFragmentBuilder setMaterialOne(String materialOne) {
        if (materialOne != null) {
            arguments.putString("materialEins", materialOne);
        }

        return this;
    }

    public ProductListFragmentBuilder setMaterialTwo(String materialTwo) {
        if (materialTwo != null) {
            arguments.putString("materialZwei", materialTwo);
        }

        return this;
    }

    public ProductListFragmentBuilder setMaterialGroupOne(String materialGroupOne) {
        if (materialGroupOne != null) {
            arguments.putString("materialgruppeEins", materialGroupOne);
        }

        return this;
    }

    public ProductListFragmentBuilder setMaterialGroupTwo(String materialGroupTwo) {
        if (materialGroupTwo != null) {
            arguments.putString("materialgruppeZwei", materialGroupTwo);
        }

        return this;
    }

    public ProductListFragment build() {
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * A fragment created without build has no Bundle, which makes this throw. Each key read here
     * must match the key its setter writes, and FilterFragmentBuilder uses the same key strings.
     */
    public static final void injectArguments(ProductListFragment fragment) {
        Bundle args = fragment.getArguments();

        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }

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
    }
}
