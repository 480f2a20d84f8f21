/*
 * Read-only packaging units for one product: a status code and, for each unit, a sku, EAN, int pu
 * and quantity unit.
 */
package com.torlera.core.models.services;

import com.torlera.core.models.services.helpers.QuantityUnit;
import java.util.List;

public class GetPackagingUnitsResponse extends IntershopServiceResponse {
    private String statusCode;
    private List<PackagingUnit> packagingUnits;

    public List<PackagingUnit> getPackagingUnits() {
        return packagingUnits;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public static class PackagingUnit {
        private String sku;
        private String ean;
        /**
         * Primitive int, so a unit with no pu reads as 0 rather than null.
         */
        private int pu;
        private QuantityUnit quantityUnit;

        public String getEan() {
            return ean;
        }

        public int getPu() {
            return pu;
        }

        public QuantityUnit getQuantityUnit() {
            return quantityUnit;
        }

        public String getSku() {
            return sku;
        }
    }
}
