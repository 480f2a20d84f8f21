/*
 * Holds a site configuration result as a mutable bean: a status code, a GTC link, nine boolean
 * feature flags, a map from delivery country to a zip-code regex, and a list of regions, each a
 * code and name pair. Fields are filled through setters and read through getters or is-accessors,
 * with no validation and no defaults beyond Java's null and false. equals, hashCode and toString
 * cover all thirteen fields, and the nested Region does the same for its two fields, so whole
 * responses and their region lists compare by value.
 */
package com.torlera.core.models.services;

import java.util.List;
import java.util.Map;

public class GetSiteConfigResponse {
  private String statusCode;
  private String gtcLink;
  private boolean clickAndCollect;
  private boolean cartTransmittableWithoutPrices;
  private boolean couponCodes;
  private boolean reco;
  private boolean showGrandTotalNetPrice;
  private boolean showTaxSummary;
  private boolean orderHistoryExtended;
  private boolean invoiceAvailable;
  /**
   * Keyed by delivery country; each value is a regular-expression string that is only stored as
   * text here and never compiled.
   */
  private Map<String, String> deliveryCountryToZipRegex;
  /**
   * Null until setRegions is called; equals and hashCode treat a null list as different from an
   * empty one.
   */
  private List<Region> regions;
  private boolean showRequestedDeliveryDate;

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // plain GetSiteConfigResponse, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) return false;

    GetSiteConfigResponse that = (GetSiteConfigResponse) o;

    // The primitive flags are compared first because they are cheap, and the nullable references
    // follow with null-safe checks.
    if (clickAndCollect != that.clickAndCollect) return false;
    if (cartTransmittableWithoutPrices != that.cartTransmittableWithoutPrices) return false;
    if (couponCodes != that.couponCodes) return false;
    if (reco != that.reco) return false;
    if (showGrandTotalNetPrice != that.showGrandTotalNetPrice) return false;
    if (showTaxSummary != that.showTaxSummary) return false;
    if (orderHistoryExtended != that.orderHistoryExtended) return false;
    if (invoiceAvailable != that.invoiceAvailable) return false;
    if (showRequestedDeliveryDate != that.showRequestedDeliveryDate) return false;
    // Two null status codes count as equal, but a null against a non-null value does not.
    if (statusCode != null ? !statusCode.equals(that.statusCode) : that.statusCode != null)
      return false;
    if (gtcLink != null ? !gtcLink.equals(that.gtcLink) : that.gtcLink != null) return false;
    if (deliveryCountryToZipRegex != null ? !deliveryCountryToZipRegex.equals(that.deliveryCountryToZipRegex) : that.deliveryCountryToZipRegex != null)
      return false;
    // Lists compare element by element in order, so the same regions in a different order make two
    // responses unequal; this relies on Region.equals.
    return regions != null ? regions.equals(that.regions) : that.regions == null;
  }

  public Map<String, String> getDeliveryCountryToZipRegex() {
    return deliveryCountryToZipRegex;
  }

  public String getGtcLink() {
    return gtcLink;
  }

  public List<Region> getRegions() {
    return regions;
  }

  public String getStatusCode() {
    return statusCode;
  }

  @Override
  public int hashCode() {
    // Uses 31-multiplier accumulation over the same thirteen fields that equals compares, so equal
    // objects yield equal hashes; nulls add 0 and booleans add 1 or 0. Example: with every field
    // null or false, each step is 31 * 0 + 0, so the result stays 0.
    int result = statusCode != null ? statusCode.hashCode() : 0;
    result = 31 * result + (gtcLink != null ? gtcLink.hashCode() : 0);
    result = 31 * result + (clickAndCollect ? 1 : 0);
    result = 31 * result + (cartTransmittableWithoutPrices ? 1 : 0);
    result = 31 * result + (couponCodes ? 1 : 0);
    result = 31 * result + (reco ? 1 : 0);
    result = 31 * result + (showGrandTotalNetPrice ? 1 : 0);
    result = 31 * result + (showTaxSummary ? 1 : 0);
    result = 31 * result + (orderHistoryExtended ? 1 : 0);
    result = 31 * result + (invoiceAvailable ? 1 : 0);
    result = 31 * result + (deliveryCountryToZipRegex != null ? deliveryCountryToZipRegex.hashCode() : 0);
    result = 31 * result + (regions != null ? regions.hashCode() : 0);
    result = 31 * result + (showRequestedDeliveryDate ? 1 : 0);
    return result;
  }

  public boolean isCartTransmittableWithoutPrices() {
    return cartTransmittableWithoutPrices;
  }

  public boolean isClickAndCollect() {
    return clickAndCollect;
  }

  public boolean isCouponCodes() {
    return couponCodes;
  }

  public boolean isInvoiceAvailable() {
    return invoiceAvailable;
  }

  public boolean isOrderHistoryExtended() {
    return orderHistoryExtended;
  }

  public boolean isReco() {
    return reco;
  }

  public boolean isShowGrandTotalNetPrice() {
    return showGrandTotalNetPrice;
  }

  public boolean isShowRequestedDeliveryDate() {
    return showRequestedDeliveryDate;
  }

  public boolean isShowTaxSummary() {
    return showTaxSummary;
  }

  public void setCartTransmittableWithoutPrices(boolean cartTransmittableWithoutPrices) {
    this.cartTransmittableWithoutPrices = cartTransmittableWithoutPrices;
  }

  public void setClickAndCollect(boolean clickAndCollect) {
    this.clickAndCollect = clickAndCollect;
  }

  public void setCouponCodes(boolean couponCodes) {
    this.couponCodes = couponCodes;
  }

  /**
   * Stores the caller's map reference directly, so later changes to that map show through the
   * getter and change equals and hashCode.
   */
  public void setDeliveryCountryToZipRegex(Map<String, String> deliveryCountryToZipRegex) {
    this.deliveryCountryToZipRegex = deliveryCountryToZipRegex;
  }

  public void setGtcLink(String gtcLink) {
    this.gtcLink = gtcLink;
  }

  public void setInvoiceAvailable(boolean invoiceAvailable) {
    this.invoiceAvailable = invoiceAvailable;
  }

  public void setOrderHistoryExtended(boolean orderHistoryExtended) {
    this.orderHistoryExtended = orderHistoryExtended;
  }

  public void setReco(boolean reco) {
    this.reco = reco;
  }

  /**
   * Keeps the given list reference without copying, so changes the caller makes to it afterwards
   * change this response's equality and hash.
   */
  public void setRegions(List<Region> regions) {
    this.regions = regions;
  }

  public void setShowGrandTotalNetPrice(boolean showGrandTotalNetPrice) {
    this.showGrandTotalNetPrice = showGrandTotalNetPrice;
  }

  public void setShowRequestedDeliveryDate(boolean showRequestedDeliveryDate) {
    this.showRequestedDeliveryDate = showRequestedDeliveryDate;
  }

  public void setShowTaxSummary(boolean showTaxSummary) {
    this.showTaxSummary = showTaxSummary;
  }

  public void setStatusCode(String statusCode) {
    this.statusCode = statusCode;
  }

  @Override
  public String toString() {
    // String fields are wrapped in single quotes, so a null prints as 'null'; the map and list
    // print through their own toString.
    return "GetSiteConfigResponse{" +
        "statusCode='" + statusCode + '\'' +
        ", gtcLink='" + gtcLink + '\'' +
        ", clickAndCollect=" + clickAndCollect +
        ", cartTransmittableWithoutPrices=" + cartTransmittableWithoutPrices +
        ", couponCodes=" + couponCodes +
        ", reco=" + reco +
        ", showGrandTotalNetPrice=" + showGrandTotalNetPrice +
        ", showTaxSummary=" + showTaxSummary +
        ", orderHistoryExtended=" + orderHistoryExtended +
        ", invoiceAvailable=" + invoiceAvailable +
        ", deliveryCountryToZipRegex=" + deliveryCountryToZipRegex +
        ", regions=" + regions +
        ", showRequestedDeliveryDate=" + showRequestedDeliveryDate +
        '}';
  }

  /**
   * Static nested so it can be created without an enclosing response; each instance is one code
   * and name pair with value equality over both fields.
   */
  public static class Region {
    private String code;
    private String name;

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      Region region = (Region) o;

      if (code != null ? !code.equals(region.code) : region.code != null) return false;
      return name != null ? name.equals(region.name) : region.name == null;
    }

    public String getCode() {
      return code;
    }

    public String getName() {
      return name;
    }

    @Override
    public int hashCode() {
      // Stays consistent with equals by hashing the same two fields in the same order. Example: a
      // null code and a null name give 0.
      int result = code != null ? code.hashCode() : 0;
      result = 31 * result + (name != null ? name.hashCode() : 0);
      return result;
    }

    public void setCode(String code) {
      this.code = code;
    }

    public void setName(String name) {
      this.name = name;
    }

    @Override
    public String toString() {
      return "Region{" +
          "code='" + code + '\'' +
          ", name='" + name + '\'' +
          '}';
    }
  }
}
