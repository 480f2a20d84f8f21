package branchmap;

import android.os.Bundle;

/**
 * Builds the branch list of one company: its id, the country codes it is limited to and the
 * filters checked at the start. Each key left unset stays absent.
 */
public final class BranchListFragmentBuilder {
  private final Bundle arguments = new Bundle();

  public BranchListFragmentBuilder setCountry(String companyId) {
    if (companyId != null) {
      arguments.putString("companyId", companyId);
    }
    return this;
  }

  public BranchListFragmentBuilder setCity(String countryIso) {
    if (countryIso != null) {
      arguments.putString("countryIso", countryIso);
    }
    return this;
  }

  public BranchListFragmentBuilder setZipCodes(String[] filters) {
    if (filters != null) {
      arguments.putStringArray("filters", filters);
    }
    return this;
  }

  public BranchListFragment build() {
    BranchListFragment fragment = new BranchListFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  public static final void injectArguments(BranchListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    fragment.companyId = args.getString("companyId");
    fragment.countryIso = args.getString("countryIso");
    fragment.filters = args.getStringArray("filters");
  }
}
