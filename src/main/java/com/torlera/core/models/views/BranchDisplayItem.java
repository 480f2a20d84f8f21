/*
 * Holds the data for one entry of a branch list display: a kind from ITEMTYPE, several texts, an
 * image URL, a country code, an identifier, a click label, a list of NearbyBranchEntry objects and
 * six boolean flags. An item is built either with the six-argument constructor or with the
 * no-argument one followed by chained setters, because every setter except setCountryISO returns
 * the same instance. equals and hashCode both cover all seventeen fields. Two items built from the
 * same values therefore compare equal, and changing any field after an item is stored in a
 * hash-based collection changes its hash.
 */
package com.torlera.core.models.views;

import java.util.List;

import app.ui.NearbyBranchEntry;

public class BranchDisplayItem {
    
    /**
     * Kinds of entry held in the type field; type stays null when the no-argument constructor is
     * used and setType is never called, and equals compares it by identity, which holds for enum
     * constants.
     */
    public enum ITEMTYPE
    {
        TYPE_HEADING,
        TYPE_NEARBY,
        TYPE_COUNTRYS,
        TYPE_MESSAGE_WITH_TITLE,
        TYPE_LOADING,
        TYPE_CLICKCOLLECT,
        TYPE_OPENINGS_HINT,
        TYPE_SYLARIX24_HINT;
    }

    /**
     * Fixed identifier strings; since equals compares identifier with String.equals, items
     * carrying the same constant match on that field.
     */
    public static final String IDENTIFIER_NO_LOCATION_FOUND = "no_location_found";
    public static final String IDENTIFIER_NO_LOCATIONSERVICES_ENABLED = "no_locationservice_enabled";
    public static final String IDENTIFIER_NO_PERMISSION = "identifier_no_permission";
    /**
     * No field is final and each changes only through the constructor or a setter, so an item can
     * be altered after it has been shared.
     */
    private ITEMTYPE type;
    private String title;
    private String imageUrl;
    private String countryISO;
    private String identifier;
    private String clickLabel;
    private List<NearbyBranchEntry> branchNearbyItemViewList;
    private String subtitle;
    private String subtitle2;
    private String detail;
    private String detailColor;
    private boolean showDetailLoading;
    private boolean isEnabled;
    private boolean otherArticleWouldBeAvailable;
    private boolean showSylarix24Badge;
    private boolean showSelfCheckoutBadge;
    private boolean show247BranchBadge;

    /**
     * Leaves every reference null and every flag false; such an item hashes to 0.
     */
    public BranchDisplayItem() {
    }

    /**
     * Sets six of the seventeen fields; countryISO, both subtitles, detail, detailColor and all
     * six flags keep their defaults. The list reference is stored as given, so later changes made
     * through the caller's reference show up in this item's equals and hashCode.
     */
    public BranchDisplayItem(ITEMTYPE type, String title, String image, String identifier, String clickLabel, List<NearbyBranchEntry> branchNearbyItemViewList) {
        this.type = type;
        this.title = title;
        imageUrl = image;
        this.identifier = identifier;
        this.clickLabel = clickLabel;
        this.branchNearbyItemViewList = branchNearbyItemViewList;
    }


    /**
     * Flags and the enum are compared first because they are cheap; each reference field then uses
     * a null-safe check where two nulls count as equal and null never equals a non-null value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // BranchDisplayItem, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        final BranchDisplayItem branchItem = (BranchDisplayItem) o;
        if (showDetailLoading != branchItem.showDetailLoading) return false;
        if (isEnabled != branchItem.isEnabled) return false;
        if (otherArticleWouldBeAvailable != branchItem.otherArticleWouldBeAvailable) return false;
        if (showSylarix24Badge != branchItem.showSylarix24Badge) return false;
        if (showSelfCheckoutBadge != branchItem.showSelfCheckoutBadge) return false;
        if (show247BranchBadge != branchItem.show247BranchBadge) return false;
        if (type != branchItem.type) return false;
        if (title != null ? !title.equals(branchItem.title) : branchItem.title != null)
            return false;
        if (imageUrl != null ? !imageUrl.equals(branchItem.imageUrl) : branchItem.imageUrl != null)
            return false;
        if (countryISO != null ? !countryISO.equals(branchItem.countryISO) : branchItem.countryISO != null)
            return false;
        if (identifier != null ? !identifier.equals(branchItem.identifier) : branchItem.identifier != null)
            return false;
        if (clickLabel != null ? !clickLabel.equals(branchItem.clickLabel) : branchItem.clickLabel != null)
            return false;
        // List.equals needs the same size and pairwise equal elements in the same order, so the
        // same entries in another order make the items unequal.
        if (branchNearbyItemViewList != null ? !branchNearbyItemViewList.equals(branchItem.branchNearbyItemViewList) : branchItem.branchNearbyItemViewList != null)
            return false;
        if (subtitle != null ? !subtitle.equals(branchItem.subtitle) : branchItem.subtitle != null)
            return false;
        if (subtitle2 != null ? !subtitle2.equals(branchItem.subtitle2) : branchItem.subtitle2 != null)
            return false;
        if (detail != null ? !detail.equals(branchItem.detail) : branchItem.detail != null)
            return false;
        return detailColor != null ? detailColor.equals(branchItem.detailColor) : branchItem.detailColor == null;
    }

    public List<NearbyBranchEntry> getBranchNearbyItemViewList() {
        return branchNearbyItemViewList;
    }

    public String getClickLabel() {
        return clickLabel;
    }

    public String getCountryISO() {
        return countryISO;
    }

    public String getDetail() {
        return detail;
    }

    public String getDetailColor() {
        return detailColor;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public String getTitle() {
        return title;
    }

    public ITEMTYPE getType() {
        return type;
    }

    /**
     * Folds the same seventeen fields as equals with the multiply-by-31 pattern, so equal items
     * hash alike; int overflow just wraps.
     */
    @Override
    public int hashCode() {
        // A null field contributes 0; with every field null or false the result stays 0.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (countryISO != null ? countryISO.hashCode() : 0);
        result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
        result = 31 * result + (clickLabel != null ? clickLabel.hashCode() : 0);
        result = 31 * result + (branchNearbyItemViewList != null ? branchNearbyItemViewList.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (subtitle2 != null ? subtitle2.hashCode() : 0);
        result = 31 * result + (detail != null ? detail.hashCode() : 0);
        result = 31 * result + (detailColor != null ? detailColor.hashCode() : 0);
        // Each flag adds 1 or 0 before the next multiply, so position matters: with only
        // show247BranchBadge set the result is 1, with only showSelfCheckoutBadge set it is 1 * 31
        // + 0 = 31.
        result = 31 * result + (showDetailLoading ? 1 : 0);
        result = 31 * result + (isEnabled ? 1 : 0);
        result = 31 * result + (otherArticleWouldBeAvailable ? 1 : 0);
        result = 31 * result + (showSylarix24Badge ? 1 : 0);
        result = 31 * result + (showSelfCheckoutBadge ? 1 : 0);
        result = 31 * result + (show247BranchBadge ? 1 : 0);
        return result;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isOtherArticleWouldBeAvailable() {
        return otherArticleWouldBeAvailable;
    }

    public boolean isShow247BranchBadge() {
        return show247BranchBadge;
    }

    public boolean isShowDetailLoading() {
        return showDetailLoading;
    }

    public boolean isShowSelfCheckoutBadge() {
        return showSelfCheckoutBadge;
    }

    public boolean isShowSylarix24Badge() {
        return showSylarix24Badge;
    }

    /**
     * Stores the value and returns this so calls can be chained, as in new
     * BranchDisplayItem().setType(...).setTitle(...).
     */
    public BranchDisplayItem setBranchNearbyItemViewList(List<NearbyBranchEntry> branchNearbyItemViewList) {
        this.branchNearbyItemViewList = branchNearbyItemViewList;
        return this;
    }

    public BranchDisplayItem setClickLabel(String clickLabel) {
        this.clickLabel = clickLabel;
        return this;
    }

    /**
     * Returns void unlike the other setters, so it cannot sit inside a setter chain and must be
     * its own statement.
     */
    public void setCountryISO(final String countryISO)
    {
        this.countryISO = countryISO;
    }

    public BranchDisplayItem setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public BranchDisplayItem setDetailColor(String detailColor) {
        this.detailColor = detailColor;
        return this;
    }

    public BranchDisplayItem setEnabled(boolean enabled) {
        isEnabled = enabled;
        return this;
    }

    public BranchDisplayItem setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public BranchDisplayItem setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public BranchDisplayItem setOtherArticleWouldBeAvailable(boolean otherArticleWouldBeAvailable) {
        this.otherArticleWouldBeAvailable = otherArticleWouldBeAvailable;
        return this;
    }

    public BranchDisplayItem setShow247BranchBadge(boolean show247BranchBadge) {
        this.show247BranchBadge = show247BranchBadge;
        return this;
    }

    public BranchDisplayItem setShowDetailLoading(boolean showDetailLoading) {
        this.showDetailLoading = showDetailLoading;
        return this;
    }

    public BranchDisplayItem setShowSelfCheckoutBadge(boolean showSelfCheckoutBadge) {
        this.showSelfCheckoutBadge = showSelfCheckoutBadge;
        return this;
    }

    public BranchDisplayItem setShowSylarix24Badge(boolean showSylarix24Badge) {
        this.showSylarix24Badge = showSylarix24Badge;
        return this;
    }

    public BranchDisplayItem setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public BranchDisplayItem setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
        return this;
    }

    public BranchDisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public BranchDisplayItem setType(ITEMTYPE type) {
        this.type = type;
        return this;
    }

    /**
     * Lists every field in declaration order; the nearby list is rendered through its own
     * toString, so a long list gives a long string.
     */
    @Override
    public String toString() {
        return "BranchDisplayItem{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", countryISO='" + countryISO + '\'' +
                ", identifier='" + identifier + '\'' +
                ", clickLabel='" + clickLabel + '\'' +
                ", branchNearbyItemViewList=" + branchNearbyItemViewList +
                ", subtitle='" + subtitle + '\'' +
                ", subtitle2='" + subtitle2 + '\'' +
                ", detail='" + detail + '\'' +
                ", detailColor='" + detailColor + '\'' +
                ", showDetailLoading=" + showDetailLoading +
                ", isEnabled=" + isEnabled +
                ", otherArticleWouldBeAvailable=" + otherArticleWouldBeAvailable +
                ", showSylarix24Badge=" + showSylarix24Badge +
                ", showSelfCheckoutBadge=" + showSelfCheckoutBadge +
                ", show247BranchBadge=" + show247BranchBadge +
                '}';
    }
}
