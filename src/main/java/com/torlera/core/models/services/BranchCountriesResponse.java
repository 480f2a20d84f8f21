/*
 * Response listing branch countries, each with a company id, a country ISO code and a company flag
 * id.
 */
package com.torlera.core.models.services;

import java.util.List;

public class BranchCountriesResponse {
    private List<CountryISOID> branchCountries;

    public List<CountryISOID> getBranchCountries() {
        return branchCountries;
    }

    /**
     * Every field is a String with only a getter, so callers receive the values exactly as stored.
     */
    public static class CountryISOID {
        private String companyID;
        private String countryISO;
        private String companyFlagId;

        public String getCompanyFlagId() {
            return companyFlagId;
        }

        public String getCompanyID() {
            return companyID;
        }

        public String getCountryISO() {
            return countryISO;
        }
    }
}
