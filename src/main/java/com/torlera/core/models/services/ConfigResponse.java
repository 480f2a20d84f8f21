/*
 * A configuration model mapped to JSON by Gson. It holds a version string and a list of
 * per-company settings. Each company entry is a CompanyConfig made of feature flags, URLs,
 * payment-type lists and small nested value types such as languages, shipping countries, address
 * fields, contact points and regions. Gson sets the fields by reflection and matches JSON keys
 * either to the field name or to the @SerializedName value, so renaming an unannotated field
 * changes which key is read. Every type defines equals and hashCode over its own fields with the
 * same null-aware pattern. Most getters return the stored lists and objects themselves, so callers
 * share that state with the instance.
 */
package com.torlera.core.models.services;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level object of the model. Its two fields have no annotation, so under Gson's default naming
 * they are read from the keys supportedCompanies and version.
 */
public class ConfigResponse {

    /**
     * Package-private, like version, so other classes in this package can read and write it
     * without the accessors. A company missing from the JSON simply has no entry here; an absent
     * key leaves the field null.
     */
    List<CompanyConfig> supportedCompanies;
    String version;

    /**
     * Checks version first and then the company list. List.equals compares element by element in
     * order, using CompanyConfig.equals, so the same companies in a different order make two
     * responses unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof, so an instance of any subclass never equals a plain
        // ConfigResponse, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        ConfigResponse that = (ConfigResponse) o;

        // Null-aware comparison: two nulls match, a null and a non-null never match, and otherwise
        // String.equals decides. The same pattern is used for every reference field in this
        // document.
        if (version != null ? !version.equals(that.version) : that.version != null)
            return false;
        // The final field's result is returned directly instead of through another if, which is
        // why this line has no false branch of its own.
        return supportedCompanies != null ? supportedCompanies.equals(that.supportedCompanies) : that.supportedCompanies == null;
    }

    public List<CompanyConfig> getSupportedCompanies() {
        return supportedCompanies;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Hashes the same two fields that equals compares, so equal responses always hash alike. A
     * null field adds 0. Example: version "A" has hash 65, and a null list gives 31 * 65 + 0 =
     * 2015.
     */
    @Override
    public int hashCode() {
        int result = version != null ? version.hashCode() : 0;
        // The list hash is computed from every CompanyConfig.hashCode it holds, so hashing a large
        // config walks all nested lists each time it is called.
        result = 31 * result + (supportedCompanies != null ? supportedCompanies.hashCode() : 0);
        return result;
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes to that list show up here and
     * change equals and hashCode results.
     */
    public void setSupportedCompanies(List<CompanyConfig> supportedCompanies) {
        this.supportedCompanies = supportedCompanies;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints version and then the company list. Each company prints through
     * CompanyConfig.toString, so the output lists every field of every company.
     */
    @Override
    public String toString() {
        return "ConfigResponse{" +
                "version='" + version + '\'' +
                ", supportedCompanies=" + supportedCompanies +
                '}';
    }

    public static class CompanyConfig {

        /**
         * JSON key hasApplicationWorlds; read back through isApplicationWorlds().
         */
        @SerializedName("hasApplicationWorlds")
        private boolean applicationWorlds;

        /**
         * JSON key hasBuyBox. This flag is separate from buyBoxPaymentTypes; nothing in this class
         * ties the two together.
         */
        @SerializedName("hasBuyBox")
        private boolean buyBox;

        /**
         * JSON key hasBranches; read through isBranches().
         */
        @SerializedName("hasBranches")
        private boolean branches;

        /**
         * JSON key hasClickCollect. It sits alongside clickCollectPaymentTypes, which is a
         * separate list field.
         */
        @SerializedName("hasClickCollect")
        private boolean clickCollect;

        @SerializedName("hasContacts")
        private boolean contacts;

        /**
         * JSON key hasCouponCodes; read through isCouponCodes().
         */
        @SerializedName("hasCouponCodes")
        private boolean couponCodes;

        @SerializedName("hasRecentOrders")
        private boolean recentOrders;

        @SerializedName("hasOrderTemplates")
        private boolean orderTemplates;

        @SerializedName("hasRequestVisit")
        private boolean requestVisit;

        /**
         * The JSON key here is isLive rather than a has prefix. Java reads the field through
         * isLive() and writes it with setLive.
         */
        @SerializedName("isLive")
        private boolean live;

        /**
         * JSON key hasReco. Its setter is one of the chainable ones that return this.
         */
        @SerializedName("hasReco")
        private boolean reco;

        /**
         * The JSON key hasSameDayDelivery feeds the shorter field sameDay. Related fields
         * sameDayPrice and sameDayPaymentTypes are read from their own keys.
         */
        @SerializedName("hasSameDayDelivery")
        private boolean sameDay;

        @SerializedName("hasServices")
        private boolean services;

        /**
         * The JSON key is singular (hasTopseller), while the field and its accessors use the
         * plural topsellers.
         */
        @SerializedName("hasTopseller")
        private boolean topsellers;

        @SerializedName("hasSubscriptions")
        private boolean subscriptions;

        /**
         * Has no annotation, so the JSON key is "hasSylarix24". hasSylarix24() and isHasSylarix24()
         * both read this field, and setHasSylarix24 and setSylarix24 both write it.
         */
        private boolean hasSylarix24;

        /**
         * Read from the key feedbackAndroid, so a JSON key named feedbackAddressAndroid would be
         * ignored.
         */
        @SerializedName("feedbackAndroid")
        private String feedbackAddressAndroid;

        /**
         * Read from the key feedbackApple; in Java the field and its accessors are named
         * feedbackAddressiOS.
         */
        @SerializedName("feedbackApple")
        private String feedbackAddressiOS;

        /**
         * No annotation, so under Gson's default naming the JSON key is customerCardAsBarcode
         * itself.
         */
        private boolean customerCardAsBarcode;

        /**
         * JSON key enableMobileNumberLogin. The three login flags are independent booleans;
         * nothing here stops more than one of them being true.
         */
        @SerializedName("enableMobileNumberLogin")
        private boolean mobileNumberLogin;

        /**
         * JSON key enableUsernameLogin. The Java name capitalises Name (userNameLogin), but the
         * key does not.
         */
        @SerializedName("enableUsernameLogin")
        private boolean userNameLogin;

        /**
         * JSON key enableSingleLogin; read through isSingleLogin().
         */
        @SerializedName("enableSingleLogin")
        private boolean singleLogin;

        /**
         * Unannotated, so the key matches the field name, just as for the three flags that follow.
         */
        private boolean showRequestedDeliveryDate;

        /**
         * The field keeps its has prefix. Two getters read it (hasTaxesOnCartPosition and
         * isHasTaxesOnCartPosition), and two setters write it (setHasTaxesOnCartPosition and
         * setTaxesOnCartPosition).
         */
        private boolean hasTaxesOnCartPosition;

        private boolean showGrandTotalNetPrice;

        private boolean showTaxSummary;

        /**
         * Plain string list with no structure imposed here; it is null when the key is absent.
         */
        private List<String> universalFinders;

        /**
         * Both identifiers are held as strings. equals compares them by exact text, so a
         * difference in case or spacing makes two configs unequal.
         */
        private String companyID;
        private String companyFlagId;
        /**
         * JSON key hasNoBluetoothScanner. This flag is separate from disableScanner, and equals
         * and hashCode include both.
         */
        @SerializedName("hasNoBluetoothScanner")
        private boolean noBluetoothScanner;
        private String countlyUrl;
        private String countlyAppKey;
        private String name;
        private String countryISO;
        private String websiteUrl;
        private String appDownloadUrlAndroid;
        private String appDownloadUrlIOS;
        private String defaultCurrency;
        private String countryCallingCode;
        /**
         * Kept as raw text; nothing in this class parses it. The same date written two different
         * ways therefore compares unequal.
         */
        private String expirationDate;
        /**
         * Each element holds only a language string. Equality of this list depends on both the
         * order and the content of its elements.
         */
        private List<SupportedLanguage> supportedLanguages;
        private List<ShippingCountry> shippingCountries;
        /**
         * Ordered list of address field definitions. Each entry carries its own type, validation
         * regex and mandatory flag.
         */
        private List<ShippingAddressField> shippingAddressFields;
        /**
         * These four lists share the UrlWithLanguage element type, which pairs a language with a
         * URL.
         */
        private List<UrlWithLanguage> disclaimers;
        private List<UrlWithLanguage> gtcLinks;
        private List<UrlWithLanguage> privacyPolicies;
        /**
         * The field name is singular, but it holds a list. The getter pairs
         * getRegisterUrl/getRegisterUrls and the setter pairs setRegisterUrl/setRegisterUrls all
         * reach this one field.
         */
        private List<UrlWithLanguage> registerUrl;
        /**
         * Both encore lists use EncoreActionUrl, which adds a version string to a language and URL
         * pair.
         */
        private List<EncoreActionUrl> encoreArticlesUrls;
        private List<EncoreActionUrl> encoreActionUrls;
        /**
         * Each MarketingEvent holds a key and start and end dates as strings.
         */
        private List<MarketingEvent> marketingEvents;
        private String careerUrl;
        private String videoUrl;
        private String categorySortDefault;
        private boolean disableScanner;
        private String analyticsID;
        private String facebookID;
        private String facebookClientToken;
        private String piwikUrl;
        private String piwikSiteId;
        /**
         * Four separate ApplicationConfig slots, each holding only a list of category IDs. The
         * last one has two getter and two setter spellings.
         */
        private ApplicationConfig inAppItemDowel;
        private ApplicationConfig inAppItemWiper;
        private ApplicationConfig inAppItemGlue;
        private ApplicationConfig inAppItemEarprotection;
        /**
         * Eight payment-type lists in total, one general and seven per delivery or payment mode.
         * They are independent; nothing here merges them or falls back from one to another.
         */
        private List<String> paymentTypes;
        private List<String> defaultDeliveryPaymentTypes;
        private List<String> clickCollectPaymentTypes;
        private List<String> buyBoxPaymentTypes;
        private List<String> sameDayPaymentTypes;
        private List<String> expressPaymentTypes;
        private List<String> s24PaymentTypes;
        private List<String> sylarixPayPaymentTypes;
        private List<String> applications;
        private String webshopUrl;
        private String webshopRegexUrl;
        /**
         * Held as a String even though its name suggests a number, so any numeric check is left to
         * callers.
         */
        private String customerOrderNumberLimit;
        /**
         * Stored as integer codes exactly as read from JSON. Only its getter turns the codes into
         * labels; equals, hashCode and toString use the raw integers.
         */
        private List<Integer> orderTypesWithRequiredTelephoneNumber;
        private String serviceHotline;
        private List<ContactPoint> contactPoints;
        /**
         * Also a String despite the numeric-sounding name; no parsing happens here.
         */
        private String powerdaysMaxDaysVisibility;
        private List<ContractAdditionalTexts> contractAdditionalTexts;
        private List<OrderSurveyUrl> orderSurveyUrls;
        private String defaultShopLocale;
        /**
         * Primitive double, so it reads 0.0 when the key is absent and can never be null.
         */
        private double sameDayPrice;

        private boolean disableAvailabilityNearby;
        private boolean disablePositionTexts;
        private boolean ordersWithoutPricesAreNotAllowed;
        /**
         * Read from the key hidePrivacyDialog; in Java the field is called disableGDPR.
         */
        @SerializedName("hidePrivacyDialog")
        private boolean disableGDPR;
        private boolean bonusBookActive;
        private boolean quoteVisible;
        /**
         * Regions are compared by code and name together, so a region with the same code but a
         * different name makes the lists unequal.
         */
        private List<Region> regions;
        private boolean orderHistoryExtended;
        private boolean hideExtraShippingCostHint;
        private boolean invoiceAvailable;
        private boolean showOnlyMyBranches;
        private boolean showBudicons;
        private boolean showPricesInFendeMex;
        /**
         * Free-form strings. This class only stores them and includes them in equals and hashCode.
         */
        private List<String> deactivatedFeatures;

        /**
         * Its type is the inner Conversion class, which groups conversion items into ios, android
         * and wp lists.
         */
        private Conversion conversions;

        /**
         * Compares the primitive flags first, then sameDayPrice, then every reference field, and
         * returns false at the first mismatch. The order affects only speed, not the result. Every
         * field declared above takes part, so a new field must be added here and in hashCode, or
         * two configs that differ only in that field will compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CompanyConfig that = (CompanyConfig) o;

            // Boolean flags are compared with != because they are primitives. Only the reference
            // fields further down need the null-aware pattern.
            if (live != that.live) return false;
            if (branches != that.branches) return false;
            if (clickCollect != that.clickCollect) return false;
            if (sameDay != that.sameDay) return false;
            if (buyBox != that.buyBox) return false;
            if (recentOrders != that.recentOrders) return false;
            if (orderTemplates != that.orderTemplates) return false;
            if (topsellers != that.topsellers) return false;
            if (contacts != that.contacts) return false;
            if (requestVisit != that.requestVisit) return false;
            if (subscriptions != that.subscriptions) return false;
            if (applicationWorlds != that.applicationWorlds) return false;
            if (services != that.services) return false;
            if (disableScanner != that.disableScanner) return false;
            if (noBluetoothScanner != that.noBluetoothScanner) return false;
            if (customerCardAsBarcode != that.customerCardAsBarcode) return false;
            if (couponCodes != that.couponCodes) return false;
            if (reco != that.reco) return false;
            if (showBudicons != that.showBudicons) return false;
            if (showOnlyMyBranches != that.showOnlyMyBranches) return false;
            if (mobileNumberLogin != that.mobileNumberLogin) return false;
            if (userNameLogin != that.userNameLogin) return false;
            if (singleLogin != that.singleLogin) return false;
            if (disableAvailabilityNearby != that.disableAvailabilityNearby) return false;
            if (disablePositionTexts != that.disablePositionTexts) return false;
            if (hasTaxesOnCartPosition != that.hasTaxesOnCartPosition) return false;
            if (hideExtraShippingCostHint != that.hideExtraShippingCostHint) return false;
            if (ordersWithoutPricesAreNotAllowed != that.ordersWithoutPricesAreNotAllowed)
                return false;
            if (hasSylarix24 != that.hasSylarix24) return false;
            if (showRequestedDeliveryDate != that.showRequestedDeliveryDate) return false;
            if (disableGDPR != that.disableGDPR) return false;
            if (bonusBookActive != that.bonusBookActive) return false;
            if (quoteVisible != that.quoteVisible) return false;
            if (showGrandTotalNetPrice != that.showGrandTotalNetPrice) return false;
            if (showTaxSummary != that.showTaxSummary) return false;
            if (orderHistoryExtended != that.orderHistoryExtended) return false;
            if (invoiceAvailable != that.invoiceAvailable) return false;
            if (showPricesInFendeMex != that.showPricesInFendeMex) return false;
            // Double.compare instead of ==. It treats NaN as equal to NaN and 0.0 as unequal to
            // -0.0. This matches the doubleToLongBits hash below, so equal objects still hash
            // alike.
            if (Double.compare(that.sameDayPrice, sameDayPrice) != 0) return false;
            if (name != null ? !name.equals(that.name) : that.name != null) return false;
            if (countryISO != null ? !countryISO.equals(that.countryISO) : that.countryISO != null)
                return false;
            if (websiteUrl != null ? !websiteUrl.equals(that.websiteUrl) : that.websiteUrl != null)
                return false;
            if (webshopUrl != null ? !webshopUrl.equals(that.webshopUrl) : that.webshopUrl != null)
                return false;
            if (webshopRegexUrl != null ? !webshopRegexUrl.equals(that.webshopRegexUrl) : that.webshopRegexUrl != null)
                return false;
            if (expirationDate != null ? !expirationDate.equals(that.expirationDate) : that.expirationDate != null)
                return false;
            if (appDownloadUrlAndroid != null ? !appDownloadUrlAndroid.equals(that.appDownloadUrlAndroid) : that.appDownloadUrlAndroid != null)
                return false;
            if (appDownloadUrlIOS != null ? !appDownloadUrlIOS.equals(that.appDownloadUrlIOS) : that.appDownloadUrlIOS != null)
                return false;
            if (defaultCurrency != null ? !defaultCurrency.equals(that.defaultCurrency) : that.defaultCurrency != null)
                return false;
            if (countryCallingCode != null ? !countryCallingCode.equals(that.countryCallingCode) : that.countryCallingCode != null)
                return false;
            if (companyID != null ? !companyID.equals(that.companyID) : that.companyID != null)
                return false;
            if (companyFlagId != null ? !companyFlagId.equals(that.companyFlagId) : that.companyFlagId != null)
                return false;
            if (countlyUrl != null ? !countlyUrl.equals(that.countlyUrl) : that.countlyUrl != null)
                return false;
            if (countlyAppKey != null ? !countlyAppKey.equals(that.countlyAppKey) : that.countlyAppKey != null)
                return false;
            if (analyticsID != null ? !analyticsID.equals(that.analyticsID) : that.analyticsID != null)
                return false;
            if (facebookID != null ? !facebookID.equals(that.facebookID) : that.facebookID != null)
                return false;
            if (facebookClientToken != null ? !facebookClientToken.equals(that.facebookClientToken) : that.facebookClientToken != null)
                return false;
            if (piwikUrl != null ? !piwikUrl.equals(that.piwikUrl) : that.piwikUrl != null)
                return false;
            if (piwikSiteId != null ? !piwikSiteId.equals(that.piwikSiteId) : that.piwikSiteId != null)
                return false;
            if (customerOrderNumberLimit != null ? !customerOrderNumberLimit.equals(that.customerOrderNumberLimit) : that.customerOrderNumberLimit != null)
                return false;
            // Conversion.equals compares its ios, android and wp lists in order. Two configs whose
            // conversion items are the same but ordered differently count as different.
            if (conversions != null ? !conversions.equals(that.conversions) : that.conversions != null)
                return false;
            if (feedbackAddressAndroid != null ? !feedbackAddressAndroid.equals(that.feedbackAddressAndroid) : that.feedbackAddressAndroid != null)
                return false;
            if (feedbackAddressiOS != null ? !feedbackAddressiOS.equals(that.feedbackAddressiOS) : that.feedbackAddressiOS != null)
                return false;
            if (categorySortDefault != null ? !categorySortDefault.equals(that.categorySortDefault) : that.categorySortDefault != null)
                return false;
            // From here on, list fields compare element by element in order, using each element
            // type's own equals. An empty list and null are not equal.
            if (supportedLanguages != null ? !supportedLanguages.equals(that.supportedLanguages) : that.supportedLanguages != null)
                return false;
            if (shippingCountries != null ? !shippingCountries.equals(that.shippingCountries) : that.shippingCountries != null)
                return false;
            if (shippingAddressFields != null ? !shippingAddressFields.equals(that.shippingAddressFields) : that.shippingAddressFields != null)
                return false;
            if (disclaimers != null ? !disclaimers.equals(that.disclaimers) : that.disclaimers != null)
                return false;
            if (gtcLinks != null ? !gtcLinks.equals(that.gtcLinks) : that.gtcLinks != null)
                return false;
            if (privacyPolicies != null ? !privacyPolicies.equals(that.privacyPolicies) : that.privacyPolicies != null)
                return false;
            if (registerUrl != null ? !registerUrl.equals(that.registerUrl) : that.registerUrl != null)
                return false;
            if (encoreArticlesUrls != null ? !encoreArticlesUrls.equals(that.encoreArticlesUrls) : that.encoreArticlesUrls != null)
                return false;
            if (encoreActionUrls != null ? !encoreActionUrls.equals(that.encoreActionUrls) : that.encoreActionUrls != null)
                return false;
            if (marketingEvents != null ? !marketingEvents.equals(that.marketingEvents) : that.marketingEvents != null)
                return false;
            if (careerUrl != null ? !careerUrl.equals(that.careerUrl) : that.careerUrl != null)
                return false;
            if (videoUrl != null ? !videoUrl.equals(that.videoUrl) : that.videoUrl != null)
                return false;
            // Plain string lists compare with String.equals per element, so the same entries in a
            // different order count as a mismatch.
            if (applications != null ? !applications.equals(that.applications) : that.applications != null)
                return false;
            // ApplicationConfig.equals compares only categoryIDs, so two slots holding the same ID
            // list are equal.
            if (inAppItemDowel != null ? !inAppItemDowel.equals(that.inAppItemDowel) : that.inAppItemDowel != null)
                return false;
            if (inAppItemWiper != null ? !inAppItemWiper.equals(that.inAppItemWiper) : that.inAppItemWiper != null)
                return false;
            if (inAppItemGlue != null ? !inAppItemGlue.equals(that.inAppItemGlue) : that.inAppItemGlue != null)
                return false;
            if (inAppItemEarprotection != null ? !inAppItemEarprotection.equals(that.inAppItemEarprotection) : that.inAppItemEarprotection != null)
                return false;
            if (paymentTypes != null ? !paymentTypes.equals(that.paymentTypes) : that.paymentTypes != null)
                return false;
            if (defaultDeliveryPaymentTypes != null ? !defaultDeliveryPaymentTypes.equals(that.defaultDeliveryPaymentTypes) : that.defaultDeliveryPaymentTypes != null)
                return false;
            if (clickCollectPaymentTypes != null ? !clickCollectPaymentTypes.equals(that.clickCollectPaymentTypes) : that.clickCollectPaymentTypes != null)
                return false;
            if (buyBoxPaymentTypes != null ? !buyBoxPaymentTypes.equals(that.buyBoxPaymentTypes) : that.buyBoxPaymentTypes != null)
                return false;
            if (sameDayPaymentTypes != null ? !sameDayPaymentTypes.equals(that.sameDayPaymentTypes) : that.sameDayPaymentTypes != null)
                return false;
            if (expressPaymentTypes != null ? !expressPaymentTypes.equals(that.expressPaymentTypes) : that.expressPaymentTypes != null)
                return false;
            if (s24PaymentTypes != null ? !s24PaymentTypes.equals(that.s24PaymentTypes) : that.s24PaymentTypes != null)
                return false;
            if (sylarixPayPaymentTypes != null ? !sylarixPayPaymentTypes.equals(that.sylarixPayPaymentTypes) : that.sylarixPayPaymentTypes != null)
                return false;
            if (universalFinders != null ? !universalFinders.equals(that.universalFinders) : that.universalFinders != null)
                return false;
            // Compares the stored integer codes, not the labels the getter produces. For example,
            // [1] and [1, 4] differ here even though both give ["DEFAULT"] from the getter.
            if (orderTypesWithRequiredTelephoneNumber != null ? !orderTypesWithRequiredTelephoneNumber.equals(that.orderTypesWithRequiredTelephoneNumber) : that.orderTypesWithRequiredTelephoneNumber != null)
                return false;
            if (serviceHotline != null ? !serviceHotline.equals(that.serviceHotline) : that.serviceHotline != null)
                return false;
            if (contactPoints != null ? !contactPoints.equals(that.contactPoints) : that.contactPoints != null)
                return false;
            if (powerdaysMaxDaysVisibility != null ? !powerdaysMaxDaysVisibility.equals(that.powerdaysMaxDaysVisibility) : that.powerdaysMaxDaysVisibility != null)
                return false;
            if (defaultShopLocale != null ? !defaultShopLocale.equals(that.defaultShopLocale) : that.defaultShopLocale != null)
                return false;
            if (orderSurveyUrls != null ? !orderSurveyUrls.equals(that.orderSurveyUrls) : that.orderSurveyUrls != null)
                return false;
            if (contractAdditionalTexts != null ? !contractAdditionalTexts.equals(that.contractAdditionalTexts) : that.contractAdditionalTexts != null)
                return false;
            if (regions != null ? !regions.equals(that.regions) : that.regions != null)
                return false;
            // The last comparison is returned directly; reaching it means every earlier field
            // matched.
            return deactivatedFeatures != null ? deactivatedFeatures.equals(that.deactivatedFeatures) : that.deactivatedFeatures == null;

        }

        /**
         * The getters from here on return the field as is. A returned list is the instance's own
         * list, so changing it changes this config.
         */
        public String getAnalyticsID() {
            return analyticsID;
        }

        public String getAppDownloadUrlAndroid() {
            return appDownloadUrlAndroid;
        }

        public String getAppDownloadUrlIOS() {
            return appDownloadUrlIOS;
        }

        /**
         * Returns the stored list, which may be null when the key was absent.
         */
        public List<String> getApplications() {
            return applications;
        }

        public List<String> getBuyBoxPaymentTypes() {
            return buyBoxPaymentTypes;
        }

        public String getCareerUrl() {
            return careerUrl;
        }

        public String getCategorySortDefault() {
            return categorySortDefault;
        }

        public List<String> getClickCollectPaymentTypes() {
            return clickCollectPaymentTypes;
        }

        public String getCompanyFlagId() {
            return companyFlagId;
        }

        public String getCompanyID() {
            return companyID;
        }

        public List<ContactPoint> getContactPoints() {
            return contactPoints;
        }

        public List<ContractAdditionalTexts> getContractAdditionalTexts() {
            return contractAdditionalTexts;
        }

        /**
         * Returns the shared Conversion object. Changing its lists through its setters changes
         * this config's equals and hashCode results.
         */
        public Conversion getConversions() {
            return conversions;
        }

        public String getCountlyAppKey() {
            return countlyAppKey;
        }

        public String getCountlyUrl() {
            return countlyUrl;
        }

        public String getCountryCallingCode() {
            return countryCallingCode;
        }

        public String getCountryISO() {
            return countryISO;
        }

        /**
         * Returns the raw string; callers that need a number must parse it themselves and handle
         * null.
         */
        public String getCustomerOrderNumberLimit() {
            return customerOrderNumberLimit;
        }

        public List<String> getDeactivatedFeatures() {
            return deactivatedFeatures;
        }

        public String getDefaultCurrency() {
            return defaultCurrency;
        }

        public List<String> getDefaultDeliveryPaymentTypes() {
            return defaultDeliveryPaymentTypes;
        }

        public String getDefaultShopLocale() {
            return defaultShopLocale;
        }

        public List<UrlWithLanguage> getDisclaimers() {
            return disclaimers;
        }

        public List<EncoreActionUrl> getEncoreActionUrls() {
            return encoreActionUrls;
        }

        public List<EncoreActionUrl> getEncoreArticlesUrls() {
            return encoreArticlesUrls;
        }

        /**
         * Returns the text as stored; no date parsing or validation happens here.
         */
        public String getExpirationDate() {
            return expirationDate;
        }

        public List<String> getExpressPaymentTypes() {
            return expressPaymentTypes;
        }

        public String getFacebookClientToken() {
            return facebookClientToken;
        }

        public String getFacebookID() {
            return facebookID;
        }

        public String getFeedbackAddressAndroid() {
            return feedbackAddressAndroid;
        }

        public String getFeedbackAddressiOS() {
            return feedbackAddressiOS;
        }

        public List<UrlWithLanguage> getGtcLinks() {
            return gtcLinks;
        }

        public ApplicationConfig getInAppItemDowel() {
            return inAppItemDowel;
        }

        public ApplicationConfig getInAppItemEarprotection() {
            return inAppItemEarprotection;
        }

        public ApplicationConfig getInAppItemGlue() {
            return inAppItemGlue;
        }

        public ApplicationConfig getInAppItemWiper() {
            return inAppItemWiper;
        }

        /**
         * Reads the same field as getInAppItemEarprotection; the two names differ only in the case
         * of the letter i.
         */
        public ApplicationConfig getInAppitemEarprotection() {
            return inAppItemEarprotection;
        }

        public List<MarketingEvent> getMarketingEvents() {
            return marketingEvents;
        }

        public String getName() {
            return name;
        }

        public List<OrderSurveyUrl> getOrderSurveyUrls() {
            return orderSurveyUrls;
        }

        /**
         * Translates each stored integer code into a label: 1 to DEFAULT, 2 to CAC, 3 to SADA and
         * 5 to BuyBox. Any other code is skipped without error. Example: stored [1, 4, 5] gives
         * ["DEFAULT", "BuyBox"].
         */
        public List<String> getOrderTypesWithRequiredTelephoneNumber() {
            // A null field gives null, while an empty stored list gives a new empty list, so
            // callers must tell the two apart.
            if (orderTypesWithRequiredTelephoneNumber == null)
                return null;

            // A new list is built on every call, so changing the result never touches the stored
            // codes. It also means two calls return distinct objects.
            List<String> result = new ArrayList<>();

            for (Integer type : orderTypesWithRequiredTelephoneNumber) {
                // Comparing an Integer with an int literal unboxes it, so this compares values,
                // not identity. A null element in the stored list throws a NullPointerException at
                // this point.
                if (type == 1)
                    result.add("DEFAULT");
                else if (type == 2)
                    result.add("CAC");
                else if (type == 3)
                    result.add("SADA");
                else if (type == 5)
                    result.add("BuyBox");
            }
            // The input order is kept and duplicates are kept too; for example, [2, 2] gives
            // ["CAC", "CAC"].
            return result;
        }

        public List<String> getPaymentTypes() {
            return paymentTypes;
        }

        public String getPiwikSiteId() {
            return piwikSiteId;
        }

        public String getPiwikUrl() {
            return piwikUrl;
        }

        public String getPowerdaysMaxDaysVisibility() {
            return powerdaysMaxDaysVisibility;
        }

        public List<UrlWithLanguage> getPrivacyPolicies() {
            return privacyPolicies;
        }

        public List<Region> getRegions() {
            return regions;
        }

        public List<UrlWithLanguage> getRegisterUrl() {
            return registerUrl;
        }

        /**
         * Reads the same field as getRegisterUrl under a plural name.
         */
        public List<UrlWithLanguage> getRegisterUrls() {
            return registerUrl;
        }

        public List<String> getS24PaymentTypes() {
            return s24PaymentTypes;
        }

        public List<String> getSameDayPaymentTypes() {
            return sameDayPaymentTypes;
        }

        /**
         * Returns 0.0 when the key was absent, which is indistinguishable from an explicit price
         * of zero.
         */
        public double getSameDayPrice() {
            return sameDayPrice;
        }

        public String getServiceHotline() {
            return serviceHotline;
        }

        public List<ShippingAddressField> getShippingAddressFields() {
            return shippingAddressFields;
        }

        public List<ShippingCountry> getShippingCountries() {
            return shippingCountries;
        }

        public List<SupportedLanguage> getSupportedLanguages() {
            return supportedLanguages;
        }

        public List<String> getUniversalFinders() {
            return universalFinders;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getWebshopRegexUrl() {
            return webshopRegexUrl;
        }

        public String getWebshopUrl() {
            return webshopUrl;
        }

        public String getWebsiteUrl() {
            return websiteUrl;
        }

        public List<String> getSylarixPayPaymentTypes() {
            return sylarixPayPaymentTypes;
        }

        /**
         * Returns the same field as isHasTaxesOnCartPosition().
         */
        public boolean hasTaxesOnCartPosition() {
            return hasTaxesOnCartPosition;
        }

        /**
         * Same value as isHasSylarix24().
         */
        public boolean hasSylarix24() {
            return hasSylarix24;
        }

        /**
         * Hashes the same set of fields that equals compares, though in a different order, which
         * does not matter for correctness. Each step multiplies by 31 and adds the next field's
         * hash, with int overflow wrapping around. A null reference adds 0.
         */
        @Override
        public int hashCode() {
            // Starting value example: name "A" gives 65, and a null countryISO then makes the
            // result 31 * 65 + 0 = 2015.
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (countryISO != null ? countryISO.hashCode() : 0);
            result = 31 * result + (websiteUrl != null ? websiteUrl.hashCode() : 0);
            result = 31 * result + (webshopUrl != null ? webshopUrl.hashCode() : 0);
            result = 31 * result + (webshopRegexUrl != null ? webshopRegexUrl.hashCode() : 0);
            result = 31 * result + (expirationDate != null ? expirationDate.hashCode() : 0);
            result = 31 * result + (appDownloadUrlAndroid != null ? appDownloadUrlAndroid.hashCode() : 0);
            result = 31 * result + (appDownloadUrlIOS != null ? appDownloadUrlIOS.hashCode() : 0);
            result = 31 * result + (defaultCurrency != null ? defaultCurrency.hashCode() : 0);
            result = 31 * result + (countryCallingCode != null ? countryCallingCode.hashCode() : 0);
            result = 31 * result + (companyID != null ? companyID.hashCode() : 0);
            result = 31 * result + (companyFlagId != null ? companyFlagId.hashCode() : 0);
            result = 31 * result + (countlyUrl != null ? countlyUrl.hashCode() : 0);
            result = 31 * result + (countlyAppKey != null ? countlyAppKey.hashCode() : 0);
            result = 31 * result + (analyticsID != null ? analyticsID.hashCode() : 0);
            result = 31 * result + (facebookID != null ? facebookID.hashCode() : 0);
            result = 31 * result + (facebookClientToken != null ? facebookClientToken.hashCode() : 0);
            result = 31 * result + (piwikUrl != null ? piwikUrl.hashCode() : 0);
            result = 31 * result + (piwikSiteId != null ? piwikSiteId.hashCode() : 0);
            result = 31 * result + (customerOrderNumberLimit != null ? customerOrderNumberLimit.hashCode() : 0);
            result = 31 * result + (conversions != null ? conversions.hashCode() : 0);
            result = 31 * result + (feedbackAddressAndroid != null ? feedbackAddressAndroid.hashCode() : 0);
            result = 31 * result + (feedbackAddressiOS != null ? feedbackAddressiOS.hashCode() : 0);
            // Each boolean contributes 1 when true and 0 when false, so every flag shifts the
            // running total.
            result = 31 * result + (live ? 1 : 0);
            result = 31 * result + (branches ? 1 : 0);
            result = 31 * result + (clickCollect ? 1 : 0);
            result = 31 * result + (sameDay ? 1 : 0);
            result = 31 * result + (buyBox ? 1 : 0);
            result = 31 * result + (recentOrders ? 1 : 0);
            result = 31 * result + (orderTemplates ? 1 : 0);
            result = 31 * result + (topsellers ? 1 : 0);
            result = 31 * result + (contacts ? 1 : 0);
            result = 31 * result + (requestVisit ? 1 : 0);
            result = 31 * result + (subscriptions ? 1 : 0);
            result = 31 * result + (applicationWorlds ? 1 : 0);
            result = 31 * result + (services ? 1 : 0);
            result = 31 * result + (disableScanner ? 1 : 0);
            result = 31 * result + (noBluetoothScanner ? 1 : 0);
            result = 31 * result + (customerCardAsBarcode ? 1 : 0);
            result = 31 * result + (couponCodes ? 1 : 0);
            result = 31 * result + (reco ? 1 : 0);
            result = 31 * result + (showBudicons ? 1 : 0);
            result = 31 * result + (showOnlyMyBranches ? 1 : 0);
            result = 31 * result + (categorySortDefault != null ? categorySortDefault.hashCode() : 0);
            result = 31 * result + (mobileNumberLogin ? 1 : 0);
            result = 31 * result + (userNameLogin ? 1 : 0);
            result = 31 * result + (singleLogin ? 1 : 0);
            result = 31 * result + (disableAvailabilityNearby ? 1 : 0);
            result = 31 * result + (disablePositionTexts ? 1 : 0);
            result = 31 * result + (hasTaxesOnCartPosition ? 1 : 0);
            result = 31 * result + (hideExtraShippingCostHint ? 1 : 0);
            result = 31 * result + (ordersWithoutPricesAreNotAllowed ? 1 : 0);
            result = 31 * result + (hasSylarix24 ? 1 : 0);
            result = 31 * result + (showRequestedDeliveryDate ? 1 : 0);
            result = 31 * result + (disableGDPR ? 1 : 0);
            result = 31 * result + (bonusBookActive ? 1 : 0);
            result = 31 * result + (quoteVisible ? 1 : 0);
            result = 31 * result + (showGrandTotalNetPrice ? 1 : 0);
            result = 31 * result + (showTaxSummary ? 1 : 0);
            result = 31 * result + (orderHistoryExtended ? 1 : 0);
            result = 31 * result + (invoiceAvailable ? 1 : 0);
            result = 31 * result + (showPricesInFendeMex ? 1 : 0);
            result = 31 * result + (supportedLanguages != null ? supportedLanguages.hashCode() : 0);
            result = 31 * result + (shippingCountries != null ? shippingCountries.hashCode() : 0);
            result = 31 * result + (shippingAddressFields != null ? shippingAddressFields.hashCode() : 0);
            result = 31 * result + (disclaimers != null ? disclaimers.hashCode() : 0);
            result = 31 * result + (gtcLinks != null ? gtcLinks.hashCode() : 0);
            result = 31 * result + (privacyPolicies != null ? privacyPolicies.hashCode() : 0);
            result = 31 * result + (registerUrl != null ? registerUrl.hashCode() : 0);
            result = 31 * result + (encoreArticlesUrls != null ? encoreArticlesUrls.hashCode() : 0);
            result = 31 * result + (encoreActionUrls != null ? encoreActionUrls.hashCode() : 0);
            result = 31 * result + (marketingEvents != null ? marketingEvents.hashCode() : 0);
            result = 31 * result + (careerUrl != null ? careerUrl.hashCode() : 0);
            result = 31 * result + (videoUrl != null ? videoUrl.hashCode() : 0);
            result = 31 * result + (applications != null ? applications.hashCode() : 0);
            result = 31 * result + (inAppItemDowel != null ? inAppItemDowel.hashCode() : 0);
            result = 31 * result + (inAppItemWiper != null ? inAppItemWiper.hashCode() : 0);
            result = 31 * result + (inAppItemGlue != null ? inAppItemGlue.hashCode() : 0);
            result = 31 * result + (inAppItemEarprotection != null ? inAppItemEarprotection.hashCode() : 0);
            result = 31 * result + (paymentTypes != null ? paymentTypes.hashCode() : 0);
            result = 31 * result + (defaultDeliveryPaymentTypes != null ? defaultDeliveryPaymentTypes.hashCode() : 0);
            result = 31 * result + (clickCollectPaymentTypes != null ? clickCollectPaymentTypes.hashCode() : 0);
            result = 31 * result + (buyBoxPaymentTypes != null ? buyBoxPaymentTypes.hashCode() : 0);
            result = 31 * result + (sameDayPaymentTypes != null ? sameDayPaymentTypes.hashCode() : 0);
            result = 31 * result + (expressPaymentTypes != null ? expressPaymentTypes.hashCode() : 0);
            result = 31 * result + (s24PaymentTypes != null ? s24PaymentTypes.hashCode() : 0);
            result = 31 * result + (sylarixPayPaymentTypes != null ? sylarixPayPaymentTypes.hashCode() : 0);
            result = 31 * result + (universalFinders != null ? universalFinders.hashCode() : 0);
            result = 31 * result + (orderTypesWithRequiredTelephoneNumber != null ? orderTypesWithRequiredTelephoneNumber.hashCode() : 0);
            result = 31 * result + (serviceHotline != null ? serviceHotline.hashCode() : 0);
            result = 31 * result + (contactPoints != null ? contactPoints.hashCode() : 0);
            result = 31 * result + (powerdaysMaxDaysVisibility != null ? powerdaysMaxDaysVisibility.hashCode() : 0);
            result = 31 * result + (defaultShopLocale != null ? defaultShopLocale.hashCode() : 0);
            result = 31 * result + (orderSurveyUrls != null ? orderSurveyUrls.hashCode() : 0);
            result = 31 * result + (contractAdditionalTexts != null ? contractAdditionalTexts.hashCode() : 0);
            // Takes the raw IEEE bits of the double, the same bits Double.compare in equals relies
            // on.
            long temp = Double.doubleToLongBits(sameDayPrice);
            // Folds the high 32 bits onto the low 32 bits, which is the formula Double.hashCode
            // uses. Example: 0.0 has all-zero bits and adds 0, while -0.0 has only the sign bit
            // set and folds to Integer.MIN_VALUE. This agrees with equals treating the two as
            // unequal.
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (regions != null ? regions.hashCode() : 0);
            result = 31 * result + (deactivatedFeatures != null ? deactivatedFeatures.hashCode() : 0);
            return result;
        }

        public boolean isApplicationWorlds() {
            return applicationWorlds;
        }

        public boolean isBonusBookActive() {
            return bonusBookActive;
        }

        public boolean isBranches() {
            return branches;
        }

        public boolean isBuyBox() {
            return buyBox;
        }

        public boolean isClickCollect() {
            return clickCollect;
        }

        public boolean isContacts() {
            return contacts;
        }

        public boolean isCouponCodes() {
            return couponCodes;
        }

        public boolean isCustomerCardAsBarcode() {
            return customerCardAsBarcode;
        }

        public boolean isDisableAvailabilityNearby() {
            return disableAvailabilityNearby;
        }

        public boolean isDisableGDPR() {
            return disableGDPR;
        }

        public boolean isDisablePositionTexts() {
            return disablePositionTexts;
        }

        public boolean isDisableScanner() {
            return disableScanner;
        }

        /**
         * Same field as hasTaxesOnCartPosition(); both getter names return the identical value.
         */
        public boolean isHasTaxesOnCartPosition() {
            return hasTaxesOnCartPosition;
        }

        public boolean isHasSylarix24() {
            return hasSylarix24;
        }

        public boolean isHideExtraShippingCostHint() {
            return hideExtraShippingCostHint;
        }

        public boolean isInvoiceAvailable() {
            return invoiceAvailable;
        }

        /**
         * Mapped from the JSON key isLive; it is false when that key is missing.
         */
        public boolean isLive() {
            return live;
        }

        public boolean isMobileNumberLogin() {
            return mobileNumberLogin;
        }

        public boolean isNoBluetoothScanner() {
            return noBluetoothScanner;
        }

        public boolean isOrderHistoryExtended() {
            return orderHistoryExtended;
        }

        public boolean isOrderTemplates() {
            return orderTemplates;
        }

        public boolean isOrdersWithoutPricesAreNotAllowed() {
            return ordersWithoutPricesAreNotAllowed;
        }

        public boolean isQuoteVisible() {
            return quoteVisible;
        }

        public boolean isRecentOrders() {
            return recentOrders;
        }

        public boolean isReco() {
            return reco;
        }

        public boolean isRequestVisit() {
            return requestVisit;
        }

        /**
         * Backed by the key hasSameDayDelivery, not by a key named sameDay.
         */
        public boolean isSameDay() {
            return sameDay;
        }

        public boolean isServices() {
            return services;
        }

        public boolean isShowBudicons() {
            return showBudicons;
        }

        public boolean isShowGrandTotalNetPrice() {
            return showGrandTotalNetPrice;
        }

        public boolean isShowOnlyMyBranches() {
            return showOnlyMyBranches;
        }

        public boolean isShowPricesInFendeMex() {
            return showPricesInFendeMex;
        }

        public boolean isShowRequestedDeliveryDate() {
            return showRequestedDeliveryDate;
        }

        public boolean isShowTaxSummary() {
            return showTaxSummary;
        }

        public boolean isSingleLogin() {
            return singleLogin;
        }

        public boolean isSubscriptions() {
            return subscriptions;
        }

        public boolean isTopsellers() {
            return topsellers;
        }

        public boolean isUserNameLogin() {
            return userNameLogin;
        }

        /**
         * Setters change fields that equals and hashCode depend on. A config already used as a key
         * in a HashMap or stored in a HashSet can no longer be found after such a change.
         */
        public void setAnalyticsID(String analyticsID) {
            this.analyticsID = analyticsID;
        }

        public void setAppDownloadUrlAndroid(String appDownloadUrlAndroid) {
            this.appDownloadUrlAndroid = appDownloadUrlAndroid;
        }

        public void setAppDownloadUrlIOS(String appDownloadUrlIOS) {
            this.appDownloadUrlIOS = appDownloadUrlIOS;
        }

        public void setApplicationWorlds(boolean applicationWorlds) {
            this.applicationWorlds = applicationWorlds;
        }

        public void setApplications(List<String> applications) {
            this.applications = applications;
        }

        public void setBonusBookActive(boolean bonusBookActive) {
            this.bonusBookActive = bonusBookActive;
        }

        public void setBranches(boolean branches) {
            this.branches = branches;
        }

        public void setBuyBox(boolean buyBox) {
            this.buyBox = buyBox;
        }

        public void setBuyBoxPaymentTypes(List<String> buyBoxPaymentTypes) {
            this.buyBoxPaymentTypes = buyBoxPaymentTypes;
        }

        public void setCareerUrl(String careerUrl) {
            this.careerUrl = careerUrl;
        }

        /**
         * Returns this so calls can be chained. Only some setters in this class do this; the void
         * ones cannot be used in a chain.
         */
        public CompanyConfig setCategorySortDefault(String categorySortDefault) {
            this.categorySortDefault = categorySortDefault;
            return this;
        }

        public void setClickCollect(boolean clickCollect) {
            this.clickCollect = clickCollect;
        }

        public void setClickCollectPaymentTypes(List<String> clickCollectPaymentTypes) {
            this.clickCollectPaymentTypes = clickCollectPaymentTypes;
        }

        public void setCompanyFlagId(String companyFlagId) {
            this.companyFlagId = companyFlagId;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public CompanyConfig setContactPoints(List<ContactPoint> contactPoints) {
            this.contactPoints = contactPoints;
            return this;
        }

        public void setContacts(boolean contacts) {
            this.contacts = contacts;
        }

        public void setContractAdditionalTexts(List<ContractAdditionalTexts> contractAdditionalTexts) {
            this.contractAdditionalTexts = contractAdditionalTexts;
        }

        public void setConversions(Conversion conversions) {
            this.conversions = conversions;
        }

        public void setCountlyAppKey(String countlyAppKey) {
            this.countlyAppKey = countlyAppKey;
        }

        public void setCountlyUrl(String countlyUrl) {
            this.countlyUrl = countlyUrl;
        }

        public void setCountryCallingCode(String countryCallingCode) {
            this.countryCallingCode = countryCallingCode;
        }

        public void setCountryISO(String countryISO) {
            this.countryISO = countryISO;
        }

        public void setCouponCodes(boolean couponCodes) {
            this.couponCodes = couponCodes;
        }

        public void setCustomerCardAsBarcode(boolean customerCardAsBarcode) {
            this.customerCardAsBarcode = customerCardAsBarcode;
        }

        /**
         * Chainable like setCategorySortDefault; it stores the string exactly as given.
         */
        public CompanyConfig setCustomerOrderNumberLimit(String customerOrderNumberLimit) {
            this.customerOrderNumberLimit = customerOrderNumberLimit;
            return this;
        }

        public void setDeactivatedFeatures(List<String> deactivatedFeatures) {
            this.deactivatedFeatures = deactivatedFeatures;
        }

        public void setDefaultCurrency(String defaultCurrency) {
            this.defaultCurrency = defaultCurrency;
        }

        public void setDefaultDeliveryPaymentTypes(List<String> defaultDeliveryPaymentTypes) {
            this.defaultDeliveryPaymentTypes = defaultDeliveryPaymentTypes;
        }

        public CompanyConfig setDefaultShopLocale(String defaultShopLocale) {
            this.defaultShopLocale = defaultShopLocale;
            return this;
        }

        public void setDisableAvailabilityNearby(boolean disableAvailabilityNearby) {
            this.disableAvailabilityNearby = disableAvailabilityNearby;
        }

        public void setDisableGDPR(boolean disableGDPR) {
            this.disableGDPR = disableGDPR;
        }

        public void setDisablePositionTexts(boolean disablePositionTexts) {
            this.disablePositionTexts = disablePositionTexts;
        }

        public void setDisableScanner(boolean disableScanner) {
            this.disableScanner = disableScanner;
        }

        public void setDisclaimers(List<UrlWithLanguage> disclaimers) {
            this.disclaimers = disclaimers;
        }

        /**
         * Chainable, while setEncoreArticlesUrls for the sibling list returns void.
         */
        public CompanyConfig setEncoreActionUrls(List<EncoreActionUrl> encoreActionUrls) {
            this.encoreActionUrls = encoreActionUrls;
            return this;
        }

        public void setEncoreArticlesUrls(List<EncoreActionUrl> encoreArticlesUrls) {
            this.encoreArticlesUrls = encoreArticlesUrls;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setExpressPaymentTypes(List<String> expressPaymentTypes) {
            this.expressPaymentTypes = expressPaymentTypes;
        }

        public void setFacebookClientToken(String facebookClientToken) {
            this.facebookClientToken = facebookClientToken;
        }

        public CompanyConfig setFacebookID(String facebookID) {
            this.facebookID = facebookID;
            return this;
        }

        public void setFeedbackAddressAndroid(String feedbackAddressAndroid) {
            this.feedbackAddressAndroid = feedbackAddressAndroid;
        }

        public void setFeedbackAddressiOS(String feedbackAddressiOS) {
            this.feedbackAddressiOS = feedbackAddressiOS;
        }

        public void setGtcLinks(List<UrlWithLanguage> gtcLinks) {
            this.gtcLinks = gtcLinks;
        }

        /**
         * Writes the same field as setTaxesOnCartPosition, but returns void instead of this.
         */
        public void setHasTaxesOnCartPosition(boolean hasTaxesOnCartPosition) {
            this.hasTaxesOnCartPosition = hasTaxesOnCartPosition;
        }

        /**
         * Void counterpart of setSylarix24; both write the one hasSylarix24 field.
         */
        public void setHasSylarix24(boolean hasSylarix24) {
            this.hasSylarix24 = hasSylarix24;
        }

        public void setHideExtraShippingCostHint(boolean hideExtraShippingCostHint) {
            this.hideExtraShippingCostHint = hideExtraShippingCostHint;
        }

        public CompanyConfig setInAppItemDowel(ApplicationConfig inAppItemDowel) {
            this.inAppItemDowel = inAppItemDowel;
            return this;
        }

        public CompanyConfig setInAppItemEarprotection(ApplicationConfig inAppItemEarprotection) {
            this.inAppItemEarprotection = inAppItemEarprotection;
            return this;
        }

        public CompanyConfig setInAppItemGlue(ApplicationConfig inAppItemGlue) {
            this.inAppItemGlue = inAppItemGlue;
            return this;
        }

        public CompanyConfig setInAppItemWiper(ApplicationConfig inAppItemWiper) {
            this.inAppItemWiper = inAppItemWiper;
            return this;
        }

        /**
         * Writes the same field as setInAppItemEarprotection; only the case of the letter i
         * differs, and both return this.
         */
        public CompanyConfig setInAppitemEarprotection(ApplicationConfig inAppItemEarprotection) {
            this.inAppItemEarprotection = inAppItemEarprotection;
            return this;
        }

        public void setInvoiceAvailable(boolean invoiceAvailable) {
            this.invoiceAvailable = invoiceAvailable;
        }

        public void setLive(boolean live) {
            this.live = live;
        }

        public void setMarketingEvents(List<MarketingEvent> marketingEvents) {
            this.marketingEvents = marketingEvents;
        }

        public void setMobileNumberLogin(boolean mobileNumberLogin) {
            this.mobileNumberLogin = mobileNumberLogin;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNoBluetoothScanner(boolean noBluetoothScanner) {
            this.noBluetoothScanner = noBluetoothScanner;
        }

        public void setOrderHistoryExtended(boolean orderHistoryExtended) {
            this.orderHistoryExtended = orderHistoryExtended;
        }

        public CompanyConfig setOrderSurveyUrls(List<OrderSurveyUrl> orderSurveyUrls) {
            this.orderSurveyUrls = orderSurveyUrls;
            return this;
        }

        public void setOrderTemplates(boolean orderTemplates) {
            this.orderTemplates = orderTemplates;
        }

        /**
         * Takes integer codes, while the getter returns string labels. The getter's result cannot
         * be passed back in here, so callers must supply the codes.
         */
        public void setOrderTypesWithRequiredTelephoneNumber(List<Integer> orderTypesWithRequiredTelephoneNumber) {
            this.orderTypesWithRequiredTelephoneNumber = orderTypesWithRequiredTelephoneNumber;
        }

        public void setOrdersWithoutPricesAreNotAllowed(boolean ordersWithoutPricesAreNotAllowed) {
            this.ordersWithoutPricesAreNotAllowed = ordersWithoutPricesAreNotAllowed;
        }

        public void setPaymentTypes(List<String> paymentTypes) {
            this.paymentTypes = paymentTypes;
        }

        public void setPiwikSiteId(String piwikSiteId) {
            this.piwikSiteId = piwikSiteId;
        }

        public void setPiwikUrl(String piwikUrl) {
            this.piwikUrl = piwikUrl;
        }

        public void setPowerdaysMaxDaysVisibility(String powerdaysMaxDaysVisibility) {
            this.powerdaysMaxDaysVisibility = powerdaysMaxDaysVisibility;
        }

        public void setPrivacyPolicies(List<UrlWithLanguage> privacyPolicies) {
            this.privacyPolicies = privacyPolicies;
        }

        public void setQuoteVisible(boolean quoteVisible) {
            this.quoteVisible = quoteVisible;
        }

        public void setRecentOrders(boolean recentOrders) {
            this.recentOrders = recentOrders;
        }

        /**
         * One of the few flag setters that returns this, so setReco(true) can start a chain.
         */
        public CompanyConfig setReco(boolean reco) {
            this.reco = reco;
            return this;
        }

        public void setRegions(List<Region> regions) {
            this.regions = regions;
        }

        public void setRegisterUrl(List<UrlWithLanguage> registerUrl) {
            this.registerUrl = registerUrl;
        }

        /**
         * Writes the same field as setRegisterUrl; whichever is called last wins.
         */
        public void setRegisterUrls(List<UrlWithLanguage> registerUrl) {
            this.registerUrl = registerUrl;
        }

        public void setRequestVisit(boolean requestVisit) {
            this.requestVisit = requestVisit;
        }

        public void setS24PaymentTypes(List<String> s24PaymentTypes) {
            this.s24PaymentTypes = s24PaymentTypes;
        }

        public void setSameDay(boolean sameDay) {
            this.sameDay = sameDay;
        }

        public void setSameDayPaymentTypes(List<String> sameDayPaymentTypes) {
            this.sameDayPaymentTypes = sameDayPaymentTypes;
        }

        /**
         * Changes the value that Double.compare and doubleToLongBits use in equals and hashCode.
         */
        public void setSameDayPrice(double sameDayPrice) {
            this.sameDayPrice = sameDayPrice;
        }

        public void setServiceHotline(String serviceHotline) {
            this.serviceHotline = serviceHotline;
        }

        public void setServices(boolean services) {
            this.services = services;
        }

        public void setShippingAddressFields(List<ShippingAddressField> shippingAddressFields) {
            this.shippingAddressFields = shippingAddressFields;
        }

        public void setShippingCountries(List<ShippingCountry> shippingCountries) {
            this.shippingCountries = shippingCountries;
        }

        public CompanyConfig setShowBudicons(boolean showBudicons) {
            this.showBudicons = showBudicons;
            return this;
        }

        public void setShowGrandTotalNetPrice(boolean showGrandTotalNetPrice) {
            this.showGrandTotalNetPrice = showGrandTotalNetPrice;
        }

        public CompanyConfig setShowOnlyMyBranches(boolean showOnlyMyBranches) {
            this.showOnlyMyBranches = showOnlyMyBranches;
            return this;
        }

        public void setShowPricesInFendeMex(boolean showPricesInFendeMex) {
            this.showPricesInFendeMex = showPricesInFendeMex;
        }

        public void setShowRequestedDeliveryDate(boolean showRequestedDeliveryDate) {
            this.showRequestedDeliveryDate = showRequestedDeliveryDate;
        }

        public void setShowTaxSummary(boolean showTaxSummary) {
            this.showTaxSummary = showTaxSummary;
        }

        public void setSingleLogin(boolean singleLogin) {
            this.singleLogin = singleLogin;
        }

        public void setSubscriptions(boolean subscriptions) {
            this.subscriptions = subscriptions;
        }

        public void setSupportedLanguages(List<SupportedLanguage> supportedLanguages) {
            this.supportedLanguages = supportedLanguages;
        }

        /**
         * Chainable alias of setHasTaxesOnCartPosition; both write the hasTaxesOnCartPosition
         * field.
         */
        public CompanyConfig setTaxesOnCartPosition(boolean hasTaxesOnCartPosition) {
            this.hasTaxesOnCartPosition = hasTaxesOnCartPosition;
            return this;
        }

        public void setTopsellers(boolean topsellers) {
            this.topsellers = topsellers;
        }

        public void setUniversalFinders(List<String> universalFinders) {
            this.universalFinders = universalFinders;
        }

        public void setUserNameLogin(boolean userNameLogin) {
            this.userNameLogin = userNameLogin;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * Stores the pattern text only; nothing here compiles or checks it.
         */
        public CompanyConfig setWebshopRegexUrl(String webshopRegexUrl) {
            this.webshopRegexUrl = webshopRegexUrl;
            return this;
        }

        public void setWebshopUrl(String webshopUrl) {
            this.webshopUrl = webshopUrl;
        }

        public void setWebsiteUrl(String websiteUrl) {
            this.websiteUrl = websiteUrl;
        }

        /**
         * Writes the same field as setHasSylarix24.
         */
        public void setSylarix24(boolean hasSylarix24) {
            this.hasSylarix24 = hasSylarix24;
        }

        public void setSylarixPayPaymentTypes(List<String> sylarixPayPaymentTypes) {
            this.sylarixPayPaymentTypes = sylarixPayPaymentTypes;
        }

        /**
         * Lists every field in the same order hashCode uses. Strings are wrapped in single quotes,
         * and nested objects print through their own toString. A null string prints as 'null',
         * which looks the same as the literal text null.
         */
        @Override
        public String toString() {
            return "CompanyConfig{" +
                    "name='" + name + '\'' +
                    ", countryISO='" + countryISO + '\'' +
                    ", websiteUrl='" + websiteUrl + '\'' +
                    ", webshopUrl='" + webshopUrl + '\'' +
                    ", webshopRegexUrl='" + webshopRegexUrl + '\'' +
                    ", expirationDate='" + expirationDate + '\'' +
                    ", appDownloadUrlAndroid='" + appDownloadUrlAndroid + '\'' +
                    ", appDownloadUrlIOS='" + appDownloadUrlIOS + '\'' +
                    ", defaultCurrency='" + defaultCurrency + '\'' +
                    ", countryCallingCode='" + countryCallingCode + '\'' +
                    ", companyID='" + companyID + '\'' +
                    ", companyFlagId='" + companyFlagId + '\'' +
                    ", countlyUrl='" + countlyUrl + '\'' +
                    ", countlyAppKey='" + countlyAppKey + '\'' +
                    ", analyticsID='" + analyticsID + '\'' +
                    ", facebookID='" + facebookID + '\'' +
                    ", facebookClientToken='" + facebookClientToken + '\'' +
                    ", piwikUrl='" + piwikUrl + '\'' +
                    ", piwikSiteId='" + piwikSiteId + '\'' +
                    ", customerOrderNumberLimit='" + customerOrderNumberLimit + '\'' +
                    ", conversions=" + conversions +
                    ", feedbackAddressAndroid='" + feedbackAddressAndroid + '\'' +
                    ", feedbackAddressiOS='" + feedbackAddressiOS + '\'' +
                    ", live=" + live +
                    ", branches=" + branches +
                    ", clickCollect=" + clickCollect +
                    ", sameDay=" + sameDay +
                    ", buyBox=" + buyBox +
                    ", recentOrders=" + recentOrders +
                    ", orderTemplates=" + orderTemplates +
                    ", topsellers=" + topsellers +
                    ", contacts=" + contacts +
                    ", requestVisit=" + requestVisit +
                    ", subscriptions=" + subscriptions +
                    ", applicationWorlds=" + applicationWorlds +
                    ", services=" + services +
                    ", disableScanner=" + disableScanner +
                    ", noBluetoothScanner=" + noBluetoothScanner +
                    ", customerCardAsBarcode=" + customerCardAsBarcode +
                    ", couponCodes=" + couponCodes +
                    ", reco=" + reco +
                    ", showBudicons=" + showBudicons +
                    ", showOnlyMyBranches=" + showOnlyMyBranches +
                    ", categorySortDefault='" + categorySortDefault + '\'' +
                    ", mobileNumberLogin=" + mobileNumberLogin +
                    ", userNameLogin=" + userNameLogin +
                    ", singleLogin=" + singleLogin +
                    ", disableAvailabilityNearby=" + disableAvailabilityNearby +
                    ", disablePositionTexts=" + disablePositionTexts +
                    ", hasTaxesOnCartPosition=" + hasTaxesOnCartPosition +
                    ", hideExtraShippingCostHint=" + hideExtraShippingCostHint +
                    ", ordersWithoutPricesAreNotAllowed=" + ordersWithoutPricesAreNotAllowed +
                    ", hasSylarix24=" + hasSylarix24 +
                    ", showRequestedDeliveryDate=" + showRequestedDeliveryDate +
                    ", disableGDPR=" + disableGDPR +
                    ", bonusBookActive=" + bonusBookActive +
                    ", quoteVisible=" + quoteVisible +
                    ", showGrandTotalNetPrice=" + showGrandTotalNetPrice +
                    ", showTaxSummary=" + showTaxSummary +
                    ", orderHistoryExtended=" + orderHistoryExtended +
                    ", invoiceAvailable=" + invoiceAvailable +
                    ", showPricesInFendeMex=" + showPricesInFendeMex +
                    ", supportedLanguages=" + supportedLanguages +
                    ", shippingCountries=" + shippingCountries +
                    ", shippingAddressFields=" + shippingAddressFields +
                    ", disclaimers=" + disclaimers +
                    ", gtcLinks=" + gtcLinks +
                    ", privacyPolicies=" + privacyPolicies +
                    ", registerUrl=" + registerUrl +
                    ", encoreArticlesUrls=" + encoreArticlesUrls +
                    ", encoreActionUrls=" + encoreActionUrls +
                    ", marketingEvents=" + marketingEvents +
                    ", careerUrl='" + careerUrl + '\'' +
                    ", videoUrl='" + videoUrl + '\'' +
                    ", applications=" + applications +
                    ", inAppItemDowel=" + inAppItemDowel +
                    ", inAppItemWiper=" + inAppItemWiper +
                    ", inAppItemGlue=" + inAppItemGlue +
                    ", inAppItemEarprotection=" + inAppItemEarprotection +
                    ", paymentTypes=" + paymentTypes +
                    ", defaultDeliveryPaymentTypes=" + defaultDeliveryPaymentTypes +
                    ", clickCollectPaymentTypes=" + clickCollectPaymentTypes +
                    ", buyBoxPaymentTypes=" + buyBoxPaymentTypes +
                    ", sameDayPaymentTypes=" + sameDayPaymentTypes +
                    ", expressPaymentTypes=" + expressPaymentTypes +
                    ", s24PaymentTypes=" + s24PaymentTypes +
                    ", sylarixPayPaymentTypes=" + sylarixPayPaymentTypes +
                    ", universalFinders=" + universalFinders +
                    ", orderTypesWithRequiredTelephoneNumber=" + orderTypesWithRequiredTelephoneNumber +
                    ", serviceHotline='" + serviceHotline + '\'' +
                    ", contactPoints=" + contactPoints +
                    ", powerdaysMaxDaysVisibility='" + powerdaysMaxDaysVisibility + '\'' +
                    ", defaultShopLocale='" + defaultShopLocale + '\'' +
                    ", orderSurveyUrls=" + orderSurveyUrls +
                    ", contractAdditionalTexts=" + contractAdditionalTexts +
                    ", sameDayPrice=" + sameDayPrice +
                    ", regions=" + regions +
                    ", deactivatedFeatures=" + deactivatedFeatures +
                    '}';
        }
    }

    /**
     * A keyed event with start and end dates held as plain strings. Equality and hashing use all
     * three fields.
     */
    public static class MarketingEvent {

        private String endDate;
        private String key;
        private String startDate;

        /**
         * Compares key, then startDate, then endDate; an event with a different key fails at the
         * first check.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MarketingEvent that = (MarketingEvent) o;

            if (key != null ? !key.equals(that.key) : that.key != null) return false;
            if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)
                return false;
            return endDate != null ? endDate.equals(that.endDate) : that.endDate == null;

        }

        public String getEndDate() {
            return endDate;
        }

        public String getKey() {
            return key;
        }

        public String getStartDate() {
            return startDate;
        }

        /**
         * Hash order is key, startDate, endDate. For example, key "A" with both dates null gives
         * 31 * (31 * 65 + 0) + 0 = 62465.
         */
        @Override
        public int hashCode() {
            int result = key != null ? key.hashCode() : 0;
            result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
            result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
            return result;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        @Override
        public String toString() {
            return "MarketingEvent{" +
                    "key='" + key + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    '}';
        }
    }

    /**
     * Describes one shipping address input: an internal name, a label, a type string, an optional
     * validation regex and a mandatory flag.
     */
    public static class ShippingAddressField {
        /**
         * Public string constants. The type field is a plain String and is not checked against
         * them in this class.
         */
        public final static String TYPE_TEXT = "text";
        public final static String TYPE_NUMBER = "number";
        public final static String TYPE_EMAIL = "email";

        private String internalName;
        private String label;
        private String type;
        /**
         * Stored as text; this class never compiles it, so an invalid pattern only fails where it
         * is used.
         */
        private String validationRegex;
        /**
         * Primitive, so it defaults to false when the JSON omits it.
         */
        private boolean mandatory;

        /**
         * All five fields take part. The mandatory primitive is compared first and the strings
         * after it, using the null-aware pattern.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ShippingAddressField that = (ShippingAddressField) o;

            if (mandatory != that.mandatory) return false;
            if (internalName != null ? !internalName.equals(that.internalName) : that.internalName != null)
                return false;
            if (label != null ? !label.equals(that.label) : that.label != null) return false;
            if (type != null ? !type.equals(that.type) : that.type != null) return false;
            return validationRegex != null ? validationRegex.equals(that.validationRegex) : that.validationRegex == null;

        }

        public String getInternalName() {
            return internalName;
        }

        public String getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }

        public String getValidationRegex() {
            return validationRegex;
        }

        @Override
        public int hashCode() {
            int result = internalName != null ? internalName.hashCode() : 0;
            result = 31 * result + (label != null ? label.hashCode() : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (validationRegex != null ? validationRegex.hashCode() : 0);
            // The boolean is folded in last, adding 1 for mandatory and 0 otherwise.
            result = 31 * result + (mandatory ? 1 : 0);
            return result;
        }

        public boolean isMandatory() {
            return mandatory;
        }

        public void setInternalName(String internalName) {
            this.internalName = internalName;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setMandatory(boolean mandatory) {
            this.mandatory = mandatory;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValidationRegex(String validationRegex) {
            this.validationRegex = validationRegex;
        }

        @Override
        public String toString() {
            return "ShippingAddressField{" +
                    "internalName='" + internalName + '\'' +
                    ", label='" + label + '\'' +
                    ", type='" + type + '\'' +
                    ", validationRegex='" + validationRegex + '\'' +
                    ", mandatory=" + mandatory +
                    '}';
        }
    }


    /**
     * A contact entry made of an icon name, a link and a flag for hiding it in product detail. All
     * of its setters return this, so an entry can be built in one chained expression.
     */
    public static class ContactPoint {

        private String budiconName;
        private String link;
        private boolean hideInProductDetail;

        /**
         * Compares the flag first, then budiconName and link with the null-aware pattern.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ContactPoint that = (ContactPoint) o;

            if (hideInProductDetail != that.hideInProductDetail) return false;
            if (budiconName != null ? !budiconName.equals(that.budiconName) : that.budiconName != null)
                return false;
            return link != null ? link.equals(that.link) : that.link == null;

        }

        public String getBudiconName() {
            return budiconName;
        }

        public String getLink() {
            return link;
        }

        @Override
        public int hashCode() {
            int result = budiconName != null ? budiconName.hashCode() : 0;
            result = 31 * result + (link != null ? link.hashCode() : 0);
            result = 31 * result + (hideInProductDetail ? 1 : 0);
            return result;
        }

        public boolean isHideInProductDetail() {
            return hideInProductDetail;
        }

        /**
         * Returns this so calls like new ContactPoint().setBudiconName(a).setLink(b) can be
         * chained.
         */
        public ContactPoint setBudiconName(String budiconName) {
            this.budiconName = budiconName;
            return this;
        }

        public ContactPoint setHideInProductDetail(boolean hideInProductDetail) {
            this.hideInProductDetail = hideInProductDetail;
            return this;
        }

        public ContactPoint setLink(String link) {
            this.link = link;
            return this;
        }

        @Override
        public String toString() {
            return "ContactPoint{" +
                    "budiconName='" + budiconName + '\'' +
                    ", link='" + link + '\'' +
                    ", hideInProductDetail=" + hideInProductDetail +
                    '}';
        }
    }

    /**
     * A UrlWithLanguage that adds displayText and displayTitle. Its equals and hashCode build on
     * the parent's results for language and url.
     */
    public static class OrderSurveyUrl extends UrlWithLanguage {

        private String displayText;
        private String displayTitle;

        /**
         * Declared explicitly because the three-argument constructor below would otherwise remove
         * the implicit no-argument one, which Gson and plain new OrderSurveyUrl() rely on.
         */
        public OrderSurveyUrl() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // This exact-class check, repeated in super.equals, means an OrderSurveyUrl never
            // equals a plain UrlWithLanguage with the same language and url.
            if (o == null || getClass() != o.getClass()) return false;
            // Delegates the language and url comparison to the parent before checking the two
            // local fields.
            if (!super.equals(o)) return false;

            OrderSurveyUrl that = (OrderSurveyUrl) o;

            if (displayText != null ? !displayText.equals(that.displayText) : that.displayText != null)
                return false;
            return displayTitle != null ? displayTitle.equals(that.displayTitle) : that.displayTitle == null;

        }

        public String getDisplayText() {
            return displayText;
        }

        public String getDisplayTitle() {
            return displayTitle;
        }

        @Override
        public int hashCode() {
            // Starts from the parent's hash of language and url, then folds in displayText and
            // displayTitle, so the inherited fields also affect the result.
            int result = super.hashCode();
            result = 31 * result + (displayText != null ? displayText.hashCode() : 0);
            result = 31 * result + (displayTitle != null ? displayTitle.hashCode() : 0);
            return result;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public void setDisplayTitle(String displayTitle) {
            this.displayTitle = displayTitle;
        }

        /**
         * Prints only displayText and displayTitle; the inherited language and url do not appear
         * in the output.
         */
        @Override
        public String toString() {
            return "OrderSurveyUrl{" +
                    ", displayText='" + displayText + '\'' +
                    ", displayTitle='" + displayTitle + '\'' +
                    '}';
        }

        /**
         * Sets the inherited protected fields directly, since they are visible to this nested
         * subclass. displayTitle is left null.
         */
        public OrderSurveyUrl(String language, String url, String displayText) {
            super();
            this.language = language;
            this.url = url;
            this.displayText = displayText;
        }
    }

    /**
     * Adds a version string to the inherited language and url; equals and hashCode cover all
     * three.
     */
    public static class EncoreActionUrl extends UrlWithLanguage {
        private String version;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            // After the exact-class check, super.equals compares language and url, and only then
            // is version compared.
            if (!super.equals(o)) return false;

            EncoreActionUrl that = (EncoreActionUrl) o;

            return version != null ? version.equals(that.version) : that.version == null;

        }

        public String getVersion() {
            return version;
        }

        @Override
        public int hashCode() {
            // Parent hash of language and url first, then version; with all three null the result
            // is 31 * 0 + 0 = 0.
            int result = super.hashCode();
            result = 31 * result + (version != null ? version.hashCode() : 0);
            return result;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Prints only version, not the inherited language or url.
         */
        @Override
        public String toString() {
            return "EncoreActionUrl{" +
                    "version='" + version + '\'' +
                    '}';
        }
    }

    /**
     * Wraps a single list of category IDs. It is used for the four inAppItem slots of
     * CompanyConfig.
     */
    public static class ApplicationConfig {

        private List<String> categoryIDs;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ApplicationConfig that = (ApplicationConfig) o;

            return categoryIDs != null ? categoryIDs.equals(that.categoryIDs) : that.categoryIDs == null;

        }

        public List<String> getCategoryIDs() {
            return categoryIDs;
        }

        @Override
        public int hashCode() {
            // Returns 0 for a null list. An empty list hashes to 1 under the List contract, so
            // null and empty give different hashes, just as they are unequal in equals.
            return categoryIDs != null ? categoryIDs.hashCode() : 0;
        }

        /**
         * Returns this, so an instance can be created and filled in one expression.
         */
        public ApplicationConfig setCategoryIDs(List<String> categoryIDs) {
            this.categoryIDs = categoryIDs;
            return this;
        }

        @Override
        public String toString() {
            return "ApplicationConfig{" +
                    "categoryIDs=" + categoryIDs +
                    '}';
        }
    }

    /**
     * Groups conversion items into ios, android and wp lists. It is declared without static, so
     * code creating one with new needs an enclosing ConfigResponse instance, written as outer.new
     * Conversion().
     */
    class Conversion {

        private List<ConversionItem> ios;
        private List<ConversionItem> android;
        private List<ConversionItem> wp;

        /**
         * Compares ios, then android, then wp; each list compares its ConversionItem elements in
         * order.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Conversion that = (Conversion) o;

            if (ios != null ? !ios.equals(that.ios) : that.ios != null) return false;
            if (android != null ? !android.equals(that.android) : that.android != null)
                return false;
            return wp != null ? wp.equals(that.wp) : that.wp == null;

        }

        public List<ConversionItem> getAndroid() {
            return android;
        }

        public List<ConversionItem> getIos() {
            return ios;
        }

        public List<ConversionItem> getWp() {
            return wp;
        }

        @Override
        public int hashCode() {
            // Hash order matches the field order in equals: ios, android, wp.
            int result = ios != null ? ios.hashCode() : 0;
            result = 31 * result + (android != null ? android.hashCode() : 0);
            result = 31 * result + (wp != null ? wp.hashCode() : 0);
            return result;
        }

        public void setAndroid(List<ConversionItem> android) {
            this.android = android;
        }

        public void setIos(List<ConversionItem> ios) {
            this.ios = ios;
        }

        public void setWp(List<ConversionItem> wp) {
            this.wp = wp;
        }

        @Override
        public String toString() {
            return "Conversion{" +
                    "ios=" + ios +
                    ", android=" + android +
                    ", wp=" + wp +
                    '}';
        }
    }

    /**
     * One conversion entry made of two identifier strings and a type string. The class is
     * package-private, so only code in this package can name it.
     */
    static class ConversionItem {

        private String googleConversionId;
        private String googleConversionLabel;
        private String type;

        /**
         * All three strings must match, with two nulls counting as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ConversionItem that = (ConversionItem) o;

            if (googleConversionId != null ? !googleConversionId.equals(that.googleConversionId) : that.googleConversionId != null)
                return false;
            if (googleConversionLabel != null ? !googleConversionLabel.equals(that.googleConversionLabel) : that.googleConversionLabel != null)
                return false;
            return type != null ? type.equals(that.type) : that.type == null;

        }

        public String getGoogleConversionId() {
            return googleConversionId;
        }

        public String getGoogleConversionLabel() {
            return googleConversionLabel;
        }

        public String getType() {
            return type;
        }

        @Override
        public int hashCode() {
            int result = googleConversionId != null ? googleConversionId.hashCode() : 0;
            result = 31 * result + (googleConversionLabel != null ? googleConversionLabel.hashCode() : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            return result;
        }

        public void setGoogleConversionId(String googleConversionId) {
            this.googleConversionId = googleConversionId;
        }

        public void setGoogleConversionLabel(String googleConversionLabel) {
            this.googleConversionLabel = googleConversionLabel;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "ConversionItem{" +
                    "googleConversionId='" + googleConversionId + '\'' +
                    ", googleConversionLabel='" + googleConversionLabel + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    /**
     * A region identified by its code and name together. For example, code "A" with a null name
     * hashes to 31 * 65 + 0 = 2015.
     */
    public static class Region {

        private String code;
        private String name;

        /**
         * Both the code and the name must match; two regions with the same code but different
         * names are unequal.
         */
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


    /**
     * Language-specific extra texts. Its fields are package-private with no annotation, so Gson
     * reads the keys language and texts under default naming.
     */
    public static class ContractAdditionalTexts {

        String language;
        List<String> texts;

        /**
         * Compares the language first, then the text list in order.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ContractAdditionalTexts that = (ContractAdditionalTexts) o;

            if (language != null ? !language.equals(that.language) : that.language != null)
                return false;
            return texts != null ? texts.equals(that.texts) : that.texts == null;

        }

        public String getLanguage() {
            return language;
        }

        public List<String> getTexts() {
            return texts;
        }

        @Override
        public int hashCode() {
            int result = language != null ? language.hashCode() : 0;
            result = 31 * result + (texts != null ? texts.hashCode() : 0);
            return result;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setTexts(List<String> texts) {
            this.texts = texts;
        }

        @Override
        public String toString() {
            return "ContractAdditionalTexts{" +
                    "language='" + language + '\'' +
                    ", texts=" + texts +
                    '}';
        }
    }

    /**
     * A shipping country with a postal-code pattern. The pattern is kept as text, and nothing here
     * checks it against an input.
     */
    public static class ShippingCountry {

        private String countryISO;
        private String zipCodeRegex;

        /**
         * Compares the country code and the pattern text; the same pattern written differently
         * counts as a mismatch.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ShippingCountry that = (ShippingCountry) o;

            if (countryISO != null ? !countryISO.equals(that.countryISO) : that.countryISO != null)
                return false;
            return zipCodeRegex != null ? zipCodeRegex.equals(that.zipCodeRegex) : that.zipCodeRegex == null;

        }

        public String getCountryISO() {
            return countryISO;
        }

        public String getZipCodeRegex() {
            return zipCodeRegex;
        }

        @Override
        public int hashCode() {
            int result = countryISO != null ? countryISO.hashCode() : 0;
            result = 31 * result + (zipCodeRegex != null ? zipCodeRegex.hashCode() : 0);
            return result;
        }

        public void setCountryISO(String countryISO) {
            this.countryISO = countryISO;
        }

        public void setZipCodeRegex(String zipCodeRegex) {
            this.zipCodeRegex = zipCodeRegex;
        }

        @Override
        public String toString() {
            return "ShippingCountry{" +
                    "countryISO='" + countryISO + '\'' +
                    ", zipCodeRegex='" + zipCodeRegex + '\'' +
                    '}';
        }
    }

    /**
     * Holds a single language string. Its hash is that string's hash, or 0 when the language is
     * null.
     */
    public static class SupportedLanguage {
        private String language;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SupportedLanguage that = (SupportedLanguage) o;

            return language != null ? language.equals(that.language) : that.language == null;

        }

        public String getLanguage() {
            return language;
        }

        @Override
        public int hashCode() {
            return language != null ? language.hashCode() : 0;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        @Override
        public String toString() {
            return "SupportedLanguage{" +
                    "language='" + language + '\'' +
                    '}';
        }
    }

    /**
     * Pairs a language with a URL. The fields are protected, so OrderSurveyUrl and EncoreActionUrl
     * can use them and assign them directly.
     */
    public static class UrlWithLanguage {
        protected String language;
        protected String url;

        /**
         * The getClass() check makes this method require the exact same class on both sides. A
         * base instance and a subclass instance with matching language and url are therefore never
         * equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            UrlWithLanguage that = (UrlWithLanguage) o;

            if (language != null ? !language.equals(that.language) : that.language != null)
                return false;
            return url != null ? url.equals(that.url) : that.url == null;

        }

        public String getLanguage() {
            return language;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Hashes the language first and then the URL; subclasses start from this value and add
         * their own fields.
         */
        @Override
        public int hashCode() {
            int result = language != null ? language.hashCode() : 0;
            result = 31 * result + (url != null ? url.hashCode() : 0);
            return result;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Prints both language and url. The subclasses override this method, and their versions
         * leave these two fields out.
         */
        @Override
        public String toString() {
            return "UrlWithLanguage{" +
                    "language='" + language + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
