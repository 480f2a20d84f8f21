/*
 * Models a service response carrying cost units as a three-level tree: the response holds one
 * CostUnit, which holds two lists, HEAD and ITEM, of CostUnitType entries. Each CostUnitType names
 * a type and lists SelectableCostUnit key and short-description pairs. All four classes are
 * mutable beans with no-argument constructors and plain setters, so they are filled field by field
 * after construction. Equality and hashing go field by field, are null-aware, and recurse down the
 * tree through the nested objects' own equals and hashCode, so two trees are equal only when every
 * level matches.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetCostUnitsResponse extends IntershopServiceResponse {
    /**
     * May be null; equals and hashCode of the response read only this field.
     */
    private CostUnit costUnits;

    public GetCostUnitsResponse() {
    }

    /**
     * The getClass test means a subclass instance never equals this one. Only costUnits is
     * compared, so fields inherited from IntershopServiceResponse play no part, and two responses
     * with null costUnits are equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetCostUnitsResponse that = (GetCostUnitsResponse)o;
            if (this.getCostUnits() != null) {
                return this.getCostUnits().equals(that.getCostUnits());
            } else {
                return that.getCostUnits() == null;
            }
        } else {
            return false;
        }
    }

    public GetCostUnitsResponse.CostUnit getCostUnits() {
        return this.costUnits;
    }

    public int hashCode() {
        // Returns 0 for a null costUnits, matching equals so that equal responses share a hash
        // code.
        return this.getCostUnits() != null ? this.getCostUnits().hashCode() : 0;
    }

    public void setCostUnits(GetCostUnitsResponse.CostUnit costUnits) {
        // Keeps the caller's reference, so changing that CostUnit afterwards also changes this
        // response's equality and hash code.
        this.costUnits = costUnits;
    }

    public String toString() {
        return "GetCostUnitsResponse{costUnits=" + this.costUnits + '}';
    }

    /**
     * A key with its short description, where either may be null.
     */
    public static class SelectableCostUnit {
        private String key;
        private String shortDescription;

        public SelectableCostUnit() {
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null && this.getClass() == o.getClass()) {
                GetCostUnitsResponse.SelectableCostUnit that = (GetCostUnitsResponse.SelectableCostUnit)o;
                // Keys are compared first, null-safe, and a mismatch returns false at once; only
                // then is shortDescription compared the same way.
                if (this.getKey() != null) {
                    if (!this.getKey().equals(that.getKey())) {
                        return false;
                    }
                } else if (that.getKey() != null) {
                    return false;
                }

                if (this.getShortDescription() != null) {
                    return this.getShortDescription().equals(that.getShortDescription());
                } else {
                    return that.getShortDescription() == null;
                }
            } else {
                return false;
            }
        }

        public String getKey() {
            return this.key;
        }

        public String getShortDescription() {
            return this.shortDescription;
        }

        public int hashCode() {
            int result = this.getKey() != null ? this.getKey().hashCode() : 0;
            // Standard 31-multiplier combination: with a null key and shortDescription "a", result
            // starts at 0 and becomes 31 * 0 + 97 = 97.
            result = 31 * result + (this.getShortDescription() != null ? this.getShortDescription().hashCode() : 0);
            return result;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setShortDescription(String shortDescription) {
            this.shortDescription = shortDescription;
        }

        public String toString() {
            // A null field prints as 'null' inside the quotes, which looks the same as the string
            // "null".
            return "SelectableCostUnit{key='" + this.key + '\'' + ", shortDescription='" + this.shortDescription + '\'' + '}';
        }
    }

    /**
     * Groups SelectableCostUnit entries under a type string.
     */
    public static class CostUnitType {
        private String costUnitType;
        private List<GetCostUnitsResponse.SelectableCostUnit> selectableCostUnits;

        public CostUnitType() {
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null && this.getClass() == o.getClass()) {
                GetCostUnitsResponse.CostUnitType that = (GetCostUnitsResponse.CostUnitType)o;
                if (this.getCostUnitType() != null) {
                    if (!this.getCostUnitType().equals(that.getCostUnitType())) {
                        return false;
                    }
                } else if (that.getCostUnitType() != null) {
                    return false;
                }

                if (this.getSelectableCostUnits() != null) {
                    // List.equals compares element by element in order, so the same entries in
                    // another order are unequal, and an empty list never equals a null one.
                    return this.getSelectableCostUnits().equals(that.getSelectableCostUnits());
                } else {
                    return that.getSelectableCostUnits() == null;
                }
            } else {
                return false;
            }
        }

        public String getCostUnitType() {
            return this.costUnitType;
        }

        public List<GetCostUnitsResponse.SelectableCostUnit> getSelectableCostUnits() {
            return this.selectableCostUnits;
        }

        public int hashCode() {
            int result = this.getCostUnitType() != null ? this.getCostUnitType().hashCode() : 0;
            result = 31 * result + (this.getSelectableCostUnits() != null ? this.getSelectableCostUnits().hashCode() : 0);
            return result;
        }

        public void setCostUnitType(String costUnitType) {
            this.costUnitType = costUnitType;
        }

        public void setSelectableCostUnits(List<GetCostUnitsResponse.SelectableCostUnit> selectableCostUnits) {
            this.selectableCostUnits = selectableCostUnits;
        }

        public String toString() {
            return "CostUnitType{costUnitType='" + this.costUnitType + '\'' + ", selectableCostUnits=" + this.selectableCostUnits + '}';
        }
    }

    /**
     * Holds two lists of CostUnitType, HEAD and ITEM, which are compared and hashed in that order.
     */
    public static class CostUnit {
        private List<GetCostUnitsResponse.CostUnitType> HEAD;
        private List<GetCostUnitsResponse.CostUnitType> ITEM;

        public CostUnit() {
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null && this.getClass() == o.getClass()) {
                GetCostUnitsResponse.CostUnit costUnit = (GetCostUnitsResponse.CostUnit)o;
                // HEAD is checked first, null-safe; a mismatch returns false before ITEM is looked
                // at.
                if (this.getHEAD() != null) {
                    if (!this.getHEAD().equals(costUnit.getHEAD())) {
                        return false;
                    }
                } else if (costUnit.getHEAD() != null) {
                    return false;
                }

                if (this.getITEM() != null) {
                    return this.getITEM().equals(costUnit.getITEM());
                } else {
                    return costUnit.getITEM() == null;
                }
            } else {
                return false;
            }
        }

        public List<GetCostUnitsResponse.CostUnitType> getHEAD() {
            return this.HEAD;
        }

        public List<GetCostUnitsResponse.CostUnitType> getITEM() {
            return this.ITEM;
        }

        public int hashCode() {
            int result = this.getHEAD() != null ? this.getHEAD().hashCode() : 0;
            // With both lists null the hash is 0; with HEAD null and ITEM an empty list it is 31 *
            // 0 + 1 = 1, since an empty List hashes to 1.
            result = 31 * result + (this.getITEM() != null ? this.getITEM().hashCode() : 0);
            return result;
        }

        public void setHEAD(List<GetCostUnitsResponse.CostUnitType> HEAD) {
            this.HEAD = HEAD;
        }

        public void setITEM(List<GetCostUnitsResponse.CostUnitType> ITEM) {
            // Setters keep the given list references, so later changes to those lists show up in
            // equals, hashCode and toString.
            this.ITEM = ITEM;
        }

        public String toString() {
            return "CostUnit{HEAD=" + this.HEAD + ", ITEM=" + this.ITEM + '}';
        }
    }
}
