package branchmap;

/**
 * Builds the same branch list as BranchListFragmentBuilder, under the names its callers use.
 */
public final class BranchListScreenBuilder {
  private final BranchListFragmentBuilder builder = new BranchListFragmentBuilder();

  public BranchListScreenBuilder withTitle(String companyId) {
    builder.setCountry(companyId);
    return this;
  }

  public BranchListScreenBuilder withMessage(String countryIso) {
    builder.setCity(countryIso);
    return this;
  }

  public BranchListScreenBuilder withOptions(String[] filters) {
    builder.setZipCodes(filters);
    return this;
  }

  public BranchListFragment build() {
    return builder.build();
  }
}
