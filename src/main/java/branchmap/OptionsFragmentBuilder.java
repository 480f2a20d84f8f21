package branchmap;

/**
 * Builds the same branch list as BranchListFragmentBuilder, under the names its callers use.
 */
public final class OptionsFragmentBuilder {
  private final BranchListFragmentBuilder builder = new BranchListFragmentBuilder();

  public OptionsFragmentBuilder withTitle(String companyId) {
    builder.setCountry(companyId);
    return this;
  }

  public OptionsFragmentBuilder withMessage(String countryIso) {
    builder.setCity(countryIso);
    return this;
  }

  public OptionsFragmentBuilder withOptions(String[] filters) {
    builder.setZipCodes(filters);
    return this;
  }

  public BranchListFragment build() {
    return builder.build();
  }
}
