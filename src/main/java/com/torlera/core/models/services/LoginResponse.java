/*
 * Holds a service response as a tree of mutable beans: a status string, a User, the related
 * Customer, Headquarter, Subsidiary and SalesRep records, a Settings block, a rights list and a
 * revenue factor, on top of whatever the superclass carries. Data goes in through setters and
 * comes out through getters; no setter validates or copies, so lists and nested objects stay
 * shared with whoever set them. Every nested class overrides equals, hashCode and toString field
 * by field with an exact class match, giving deep value semantics over the whole tree. No call
 * order is required; an unset reference reads as null, an unset primitive as false or 0, except in
 * OrderValueLimits.
 */
package com.torlera.core.models.services;

import java.util.List;
import java.util.Objects;

/**
 * Equality is layered here. super.equals must agree before any field of this class is compared,
 * and hashCode is seeded from super.hashCode(), so inherited state counts in both. Because the
 * check uses getClass() rather than instanceof, an instance of a subclass is never equal to a
 * plain LoginResponse, even with identical fields. The hashes depend on mutable fields, so an
 * instance must not be changed while it is a key in a HashMap or an element of a HashSet.
 */
public class LoginResponse extends IntershopServiceResponse {

    /**
     * These are the status strings declared for this response. Nothing in this class compares
     * statusCode against them, and setStatusCode stores any string, including null or a value
     * outside this set. A caller comparing in the form OK.equals(response.getStatusCode()) stays
     * null-safe when no status was set.
     */
    public static final String ERROR = "ERROR";
    public static final String ERROR_USERNAME = "ERROR_USERNAME";
    public static final String BADPAS = "BADPAS";
    public static final String OK = "OK";
    public static final String NOCUST = "NOCUST";
    public static final String NOUSER = "NOUSER";
    public static final String CUSTOFF = "CUSTOFF";

    /**
     * Stays null until setSettings is called. equals and hashCode treat null as a value of its
     * own: two responses without settings match on this field, and a null settings adds 0 to the
     * hash.
     */
    private Settings settings;
    /**
     * Compared with String.equals, so case counts. A response whose status is "ok" is not equal to
     * one whose status is "OK".
     */
    private String statusCode;
    private User user;
    /**
     * Customer, Headquarter, Subsidiary and SalesRep are distinct nested classes, even where their
     * fields are the same. Each slot therefore only accepts its own type, and one of these objects
     * is never equal to another of a different class.
     */
    private Customer customer;
    private Headquarter headquarter;
    private Subsidiary subsidiary;
    /**
     * Backs two accessor pairs: getSalesRep with setSalesRep, and getSalesRepresentitive with
     * setSalesRepresentitive. Both pairs read and write this one field, so a value set through
     * either name is seen through the other, and the last call wins.
     */
    private SalesRep salesRepresentitive;
    /**
     * Stored by reference, not copied. equals uses List.equals, so both order and duplicates
     * count: [A, B] differs from [B, A] and from [A, B, B]. Adding to the list after it is set
     * changes this object's hashCode.
     */
    private List<String> rights;
    /**
     * Boxed so it can be absent. It is compared with Double.equals, which works on bit patterns:
     * NaN equals NaN, but 0.0 and -0.0 are unequal.
     */
    private Double revenueFactor;

    public Customer getCustomer() {
        return customer;
    }

    public Headquarter getHeadquarter() {
        return headquarter;
    }

    public Double getRevenueFactor() {
        return revenueFactor;
    }

    public List<String> getRights() {
        return rights;
    }

    public SalesRep getSalesRep() {
        return salesRepresentitive;
    }

    public SalesRep getSalesRepresentitive() {
        return salesRepresentitive;
    }

    public Settings getSettings() {
        return settings;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public Subsidiary getSubsidiary() {
        return subsidiary;
    }

    public User getUser() {
        return user;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setHeadquarter(Headquarter headquarter) {
        this.headquarter = headquarter;
    }

    public void setRevenueFactor(Double revenueFactor) {
        this.revenueFactor = revenueFactor;
    }

    public void setRights(List<String> rights) {
        this.rights = rights;
    }

    public void setSalesRep(SalesRep salesRepresentitive) {
        this.salesRepresentitive = salesRepresentitive;
    }

    public void setSalesRepresentitive(SalesRep salesRepresentitive) {
        this.salesRepresentitive = salesRepresentitive;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setSubsidiary(Subsidiary subsidiary) {
        this.subsidiary = subsidiary;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Builds a one-line dump by concatenation. Nested objects print through their own toString and
     * null fields print as the text null. Only the fields declared here appear, in an order that
     * differs from their declaration. Inherited state is not included, because super.toString() is
     * not called.
     */
    @Override
    public String toString() {
        return "LoginResponse{" +
                "statusCode='" + statusCode + '\'' +
                ", user=" + user +
                ", settings=" + settings +
                ", customer=" + customer +
                ", salesRepresentitive=" + salesRepresentitive +
                ", subsidiary=" + subsidiary +
                ", headquarter=" + headquarter +
                ", rights=" + rights +
                ", revenueFactor=" + revenueFactor +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Identity short cut: the same reference is equal without reading any field.
        if (this == o) return true;
        // Requires an exact class match. A null argument or any other class, a subclass included,
        // returns false here, before the cast below could throw.
        if (o == null || getClass() != o.getClass()) return false;
        // The superclass compares inherited state before any field here is read. If it reports a
        // difference, the remaining checks are skipped.
        if (!super.equals(o)) return false;

        LoginResponse that = (LoginResponse) o;

        // Each line uses the same null-safe pattern. When this side is null, the other side must
        // be null too; otherwise equals on this side decides. The first mismatch returns false, so
        // later comparisons, such as the deep walk through Settings, run only when the earlier
        // fields already match.
        if (statusCode != null ? !statusCode.equals(that.statusCode) : that.statusCode != null) return false;
        if (user != null ? !user.equals(that.user) : that.user != null) return false;
        if (settings != null ? !settings.equals(that.settings) : that.settings != null) return false;
        if (customer != null ? !customer.equals(that.customer) : that.customer != null) return false;
        if (salesRepresentitive != null ? !salesRepresentitive.equals(that.salesRepresentitive) : that.salesRepresentitive != null) return false;
        if (subsidiary != null ? !subsidiary.equals(that.subsidiary) : that.subsidiary != null) return false;
        if (headquarter != null ? !headquarter.equals(that.headquarter) : that.headquarter != null) return false;
        if (rights != null ? !rights.equals(that.rights) : that.rights != null) return false;
        // The last field returns its own result directly instead of adding one more if. Reaching
        // this line means every earlier field matched.
        return revenueFactor != null ? revenueFactor.equals(that.revenueFactor) : that.revenueFactor == null;
    }

    @Override
    public int hashCode() {
        // Seeding from the superclass hash keeps the inherited state that super.equals compares
        // part of the hash as well. This keeps the contract that equal objects have equal hashes.
        int result = super.hashCode();
        // Each step multiplies the running result by 31 and adds the field's hash, or 0 for null;
        // int overflow wraps silently. Example: if super.hashCode() gave 0 and statusCode were
        // "OK", this line gives 79*31+75 = 2524, and eight more multiply-and-add steps follow.
        result = 31 * result + (statusCode != null ? statusCode.hashCode() : 0);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (settings != null ? settings.hashCode() : 0);
        result = 31 * result + (customer != null ? customer.hashCode() : 0);
        result = 31 * result + (salesRepresentitive != null ? salesRepresentitive.hashCode() : 0);
        result = 31 * result + (subsidiary != null ? subsidiary.hashCode() : 0);
        result = 31 * result + (headquarter != null ? headquarter.hashCode() : 0);
        result = 31 * result + (rights != null ? rights.hashCode() : 0);
        result = 31 * result + (revenueFactor != null ? revenueFactor.hashCode() : 0);
        return result;
    }

    /**
     * Postal address made of twelve optional strings. It is used by the contact-style classes
     * below and as User's default shipping address. Unlike most of its siblings, it relies on
     * java.util.Objects for equals and hashCode, which handles nulls in one call per field.
     */
    public static class Address {

        private String salutation;
        /**
         * The four name lines are kept separate and compared by position. The same text stored in
         * name1 in one address and in name2 in another makes the two addresses unequal.
         */
        private String name1;
        private String name2;
        private String name3;
        private String name4;
        private String street;
        private String suburb;
        private String postalCode;
        private String city;
        private String country;
        private String plantId;
        private String region;

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getName1() {
            return name1;
        }

        public String getName2() {
            return name2;
        }

        public String getName3() {
            return name3;
        }

        public String getName4() {
            return name4;
        }

        public String getPlantId() {
            return plantId;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getRegion() {return region; }

        public String getSalutation() {
            return salutation;
        }

        public String getStreet() {
            return street;
        }

        public String getSuburb() {
            return suburb;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setName1(String name1) {
            this.name1 = name1;
        }

        public void setName2(String name2) {
            this.name2 = name2;
        }

        public void setName3(String name3) {
            this.name3 = name3;
        }

        public void setName4(String name4) {
            this.name4 = name4;
        }

        public void setPlantId(String plantId) {
            this.plantId = plantId;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setSuburb(String suburb) {
            this.suburb = suburb;
        }

        @Override
        public String toString() {
            // Every string field is wrapped in single quotes. A null field and a field holding the
            // four letters null therefore print the same way, as 'null'.
            return "Address{" +
                    "salutation='" + salutation + '\'' +
                    ", name1='" + name1 + '\'' +
                    ", name2='" + name2 + '\'' +
                    ", name3='" + name3 + '\'' +
                    ", name4='" + name4 + '\'' +
                    ", street='" + street + '\'' +
                    ", suburb='" + suburb + '\'' +
                    ", postalCode='" + postalCode + '\'' +
                    ", city='" + city + '\'' +
                    ", country='" + country + '\'' +
                    ", plantId='" + plantId + '\'' +
                    ", region='" + region + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Address address = (Address) o;
            // Stops at the first differing field. Objects.equals returns true for two nulls and
            // false for null against a value, so an empty string and null count as different.
            return Objects.equals(salutation, address.salutation) && Objects.equals(name1, address.name1) && Objects.equals(name2, address.name2) && Objects.equals(name3, address.name3) && Objects.equals(name4, address.name4) && Objects.equals(street, address.street) && Objects.equals(suburb, address.suburb) && Objects.equals(postalCode, address.postalCode) && Objects.equals(city, address.city) && Objects.equals(country, address.country) && Objects.equals(plantId, address.plantId) && Objects.equals(region, address.region);
        }

        @Override
        public int hashCode() {
            // Objects.hash puts the twelve fields into an array and combines them as
            // Arrays.hashCode does: it starts at 1, then takes 31 times the result plus each
            // element's hash, using 0 for null. Every field hashed here is also compared in
            // equals, which keeps equal addresses on equal hashes.
            return Objects.hash(salutation, name1, name2, name3, name4, street, suburb, postalCode, city, country, plantId, region);
        }
    }

    /**
     * Identifier and name pair. User holds a list of these in its catalogs field.
     */
    public static class Catalog {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "Catalog{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Catalog catalog = (Catalog) o;

            // Compares id first, then name. Both must match, and null matches only null.
            if (id != null ? !id.equals(catalog.id) : catalog.id != null) return false;
            return name != null ? name.equals(catalog.name) : catalog.name == null;

        }

        @Override
        public int hashCode() {
            // Example: with id null and name "a", the result starts at 0 and then becomes 31*0 +
            // 97 = 97.
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }
    }

    /**
     * Four optional contact strings, embedded in each of the contact-style classes.
     */
    public static class Communication {

        private String email;
        private String phone;
        private String mobile;
        private String fax;

        public String getEmail() {
            return email;
        }

        public String getFax() {
            return fax;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhone() {
            return phone;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFax(String fax) {
            this.fax = fax;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        @Override
        public String toString() {
            return "Communication{" +
                    "email='" + email + '\'' +
                    ", phone='" + phone + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", fax='" + fax + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Communication that = (Communication) o;

            // Checks phone, mobile, fax and then email, which differs from the declaration order.
            // The order only changes how early a mismatch returns, not the result.
            if (phone != null ? !phone.equals(that.phone) : that.phone != null) return false;
            if (mobile != null ? !mobile.equals(that.mobile) : that.mobile != null) return false;
            if (fax != null ? !fax.equals(that.fax) : that.fax != null) return false;
            return email != null ? email.equals(that.email) : that.email == null;

        }

        @Override
        public int hashCode() {
            // The hash follows the same order as equals. Example: with only email set to "a", the
            // result is ((0*31+0)*31+0)*31+97 = 97. A Catalog with only name "a" also hashes to
            // 97, which is allowed because equal hashes need not mean equal objects.
            int result = phone != null ? phone.hashCode() : 0;
            result = 31 * result + (mobile != null ? mobile.hashCode() : 0);
            result = 31 * result + (fax != null ? fax.hashCode() : 0);
            result = 31 * result + (email != null ? email.hashCode() : 0);
            return result;
        }
    }

    /**
     * Pairs an Address with a Communication. Customer, Headquarter and Subsidiary have the same
     * two fields and the same hash formula, so any two of these holding identical parts hash
     * alike. The getClass check in equals still keeps them apart.
     */
    public static class Contact {

        private Address address;
        private Communication communication;

        public Address getAddress() {
            return address;
        }

        public Communication getCommunication() {
            return communication;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public void setCommunication(Communication communication) {
            this.communication = communication;
        }

        @Override
        public String toString() {
            return "Contact{" +
                    "address=" + address +
                    ", communication=" + communication +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Contact contact = (Contact) o;

            // Delegates to Address.equals and Communication.equals, so equality here is deep
            // across both nested objects.
            if (address != null ? !address.equals(contact.address) : contact.address != null) return false;
            return communication != null ? communication.equals(contact.communication) : contact.communication == null;

        }

        @Override
        public int hashCode() {
            int result = address != null ? address.hashCode() : 0;
            result = 31 * result + (communication != null ? communication.hashCode() : 0);
            return result;
        }
    }

    /**
     * Same shape as Contact, but equals and hashCode read through the getters rather than the
     * fields. With the plain getters declared here, the result is the same.
     */
    public static class Customer {

        private Address address;
        private Communication communication;

        public Address getAddress() {
            return address;
        }

        public Communication getCommunication() {
            return communication;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public void setCommunication(Communication communication) {
            this.communication = communication;
        }

        @Override
        public String toString() {
            return "Customer{" +
                    "address=" + address +
                    ", communication=" + communication +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Customer customer = (Customer) o;

            // Null-safe comparison of the address through the getters, followed by the
            // communication on the next line.
            if (getAddress() != null ? !getAddress().equals(customer.getAddress()) : customer.getAddress() != null)
                return false;
            return getCommunication() != null ? getCommunication().equals(customer.getCommunication()) : customer.getCommunication() == null;

        }

        @Override
        public int hashCode() {
            int result = getAddress() != null ? getAddress().hashCode() : 0;
            result = 31 * result + (getCommunication() != null ? getCommunication().hashCode() : 0);
            return result;
        }
    }

    /**
     * Pairs a value with a maxBasketValue bound; DeliveryCosts keeps a list of these. Both fields
     * are primitives, so an instance on which no setter was called holds 0.0 in each.
     */
    public static class DeliveryCostScale {

        private double value;
        private double maxBasketValue;

        public double getMaxBasketValue() {
            return maxBasketValue;
        }

        public double getValue() {
            return value;
        }

        public void setMaxBasketValue(double maxBasketValue) {
            this.maxBasketValue = maxBasketValue;
        }

        public void setValue(double value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "DeliveryCostScale{" +
                    "maxBasketValue=" + maxBasketValue +
                    ", value=" + value +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DeliveryCostScale that = (DeliveryCostScale) o;

            // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0.
            // This matches the bit-based hash below.
            if (Double.compare(that.value, value) != 0) return false;
            return Double.compare(that.maxBasketValue, maxBasketValue) == 0;

        }

        @Override
        public int hashCode() {
            int result;
            long temp;
            // Folds each 64-bit pattern into an int by XORing its high half into its low half, the
            // same result Double.hashCode gives. Example: value 1.0 has bits 0x3FF0000000000000,
            // which fold to 1072693248. With maxBasketValue 0.0, the final result is 1072693248*31
            // wrapped to int, which is -1106247680.
            temp = Double.doubleToLongBits(value);
            result = (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(maxBasketValue);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            return result;
        }
    }

    /**
     * Same address and communication pair as Contact, compared directly on the fields. Because of
     * the exact class check, a Headquarter never equals a Contact, Customer or Subsidiary holding
     * the same parts.
     */
    public static class Headquarter {

        private Address address;
        private Communication communication;

        public Address getAddress() {
            return address;
        }

        public Communication getCommunication() {
            return communication;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public void setCommunication(Communication communication) {
            this.communication = communication;
        }

        @Override
        public String toString() {
            return "Headquarter{" +
                    "address=" + address +
                    ", communication=" + communication +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Headquarter that = (Headquarter) o;

            if (address != null ? !address.equals(that.address) : that.address != null) return false;
            return communication != null ? communication.equals(that.communication) : that.communication == null;

        }

        @Override
        public int hashCode() {
            int result = address != null ? address.hashCode() : 0;
            result = 31 * result + (communication != null ? communication.hashCode() : 0);
            return result;
        }
    }

    /**
     * Adds an imageUrl string to the address and communication pair. All three fields take part in
     * equals and hashCode, read through the getters.
     */
    public static class SalesRep {

        private Address address;
        private Communication communication;
        private String imageUrl;

        public Address getAddress() {
            return address;
        }

        public Communication getCommunication() {
            return communication;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public void setCommunication(Communication communication) {
            this.communication = communication;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        public String toString() {
            return "SalesRep{" +
                    "address=" + address +
                    ", communication=" + communication +
                    ", imageUrl='" + imageUrl + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SalesRep salesRep = (SalesRep) o;

            if (getAddress() != null ? !getAddress().equals(salesRep.getAddress()) : salesRep.getAddress() != null)
                return false;
            if (getCommunication() != null ? !getCommunication().equals(salesRep.getCommunication()) : salesRep.getCommunication() != null)
                return false;
            return getImageUrl() != null ? getImageUrl().equals(salesRep.getImageUrl()) : salesRep.getImageUrl() == null;

        }

        @Override
        public int hashCode() {
            int result = getAddress() != null ? getAddress().hashCode() : 0;
            result = 31 * result + (getCommunication() != null ? getCommunication().hashCode() : 0);
            result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
            return result;
        }
    }

    /**
     * Declares a two-argument constructor and so has no no-argument one. Every instance must be
     * built with both parts given, though either may be null, since both are stored as passed. The
     * setters can still replace them afterwards.
     */
    public static class Subsidiary {

        private Address address;
        private Communication communication;

        public Subsidiary(Address address, Communication communication) {
            this.address = address;
            this.communication = communication;
        }

        public Address getAddress() {
            return address;
        }

        public Communication getCommunication() {
            return communication;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public void setCommunication(Communication communication) {
            this.communication = communication;
        }

        @Override
        public String toString() {
            return "Subsidiary{" +
                    "address=" + address +
                    ", communication=" + communication +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Subsidiary that = (Subsidiary) o;

            if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null)
                return false;
            return getCommunication() != null ? getCommunication().equals(that.getCommunication()) : that.getCommunication() == null;

        }

        @Override
        public int hashCode() {
            int result = getAddress() != null ? getAddress().hashCode() : 0;
            result = 31 * result + (getCommunication() != null ? getCommunication().hashCode() : 0);
            return result;
        }
    }

    /**
     * Identity, name and purchasing data for one user. setCustomerID and setUserID return this, so
     * a chain such as new User().setCustomerID(c).setUserID(u) works. Every other setter is void,
     * so one of those can only be the last call in a chain.
     */
    public static class User {
        private Address defaultUserShippingAddress;
        private String salutation;
        private String firstName;
        private String lastName;
        private String customerID;
        private String userName;
        private String userID;
        /**
         * Compared with List.equals, which checks Catalog entries pairwise. Both order and each
         * entry's id and name count.
         */
        private List<Catalog> catalogs;
        /**
         * Kept apart from highestPriorityConsumerGroup. Nothing in this class checks that the
         * single group appears in this list.
         */
        private List<String> consumerGroups;
        private String highestPriorityConsumerGroup;
        /**
         * Primitive, so it reads 0.0 until set and cannot be absent, unlike the boxed limits in
         * EmployeeLimitSettings.
         */
        private double creditLimit;

        public List<Catalog> getCatalogs() {
            return catalogs;
        }

        public List<String> getConsumerGroups() {
            return consumerGroups;
        }

        public double getCreditLimit() {
            return creditLimit;
        }

        public String getCustomerID() {
            return customerID;
        }

        public Address getDefaultUserShippingAddress() {
            return defaultUserShippingAddress;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getHighestPriorityConsumerGroup() {
            return highestPriorityConsumerGroup;
        }

        public String getLastName() {
            return lastName;
        }

        public String getSalutation() {
            return salutation;
        }

        public String getUserID() {
            return userID;
        }

        public String getUserName() {
            return userName;
        }

        public void setCatalogs(List<Catalog> catalogs) {
            this.catalogs = catalogs;
        }

        public void setConsumerGroups(List<String> consumerGroups) {
            this.consumerGroups = consumerGroups;
        }

        public void setCreditLimit(double creditLimit) {
            this.creditLimit = creditLimit;
        }

        public User setCustomerID(String customerID) {
            this.customerID = customerID;
            return this;
        }

        public void setDefaultUserShippingAddress(Address defaultUserShippingAddress) {
            this.defaultUserShippingAddress = defaultUserShippingAddress;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setHighestPriorityConsumerGroup(String highestPriorityConsumerGroup) {
            this.highestPriorityConsumerGroup = highestPriorityConsumerGroup;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }

        public User setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public String toString() {
            // Prints the nested shipping address and each Catalog through their own toString.
            // creditLimit prints in Java's double form, for example 1500.0.
            return "User{" +
                    "defaultUserShippingAddress=" + defaultUserShippingAddress +
                    ", salutation='" + salutation + '\'' +
                    ", firstName='" + firstName + '\'' +
                    ", lastName='" + lastName + '\'' +
                    ", customerID='" + customerID + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userID='" + userID + '\'' +
                    ", catalogs=" + catalogs +
                    ", consumerGroups=" + consumerGroups +
                    ", highestPriorityConsumerGroup='" + highestPriorityConsumerGroup + '\'' +
                    ", creditLimit=" + creditLimit +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            User user = (User) o;

            // The primitive creditLimit is checked first with Double.compare, a cheap test that
            // treats NaN as equal to NaN. The reference fields follow, each null-safe.
            if (Double.compare(user.creditLimit, creditLimit) != 0) return false;
            if (defaultUserShippingAddress != null ? !defaultUserShippingAddress.equals(user.defaultUserShippingAddress) : user.defaultUserShippingAddress != null)
                return false;
            if (salutation != null ? !salutation.equals(user.salutation) : user.salutation != null) return false;
            if (firstName != null ? !firstName.equals(user.firstName) : user.firstName != null) return false;
            if (lastName != null ? !lastName.equals(user.lastName) : user.lastName != null) return false;
            if (customerID != null ? !customerID.equals(user.customerID) : user.customerID != null) return false;
            if (userName != null ? !userName.equals(user.userName) : user.userName != null) return false;
            if (userID != null ? !userID.equals(user.userID) : user.userID != null) return false;
            if (catalogs != null ? !catalogs.equals(user.catalogs) : user.catalogs != null) return false;
            if (consumerGroups != null ? !consumerGroups.equals(user.consumerGroups) : user.consumerGroups != null)
                return false;
            return highestPriorityConsumerGroup != null ? highestPriorityConsumerGroup.equals(user.highestPriorityConsumerGroup) : user.highestPriorityConsumerGroup == null;
        }

        @Override
        public int hashCode() {
            int result;
            long temp;
            // Starts from the address hash and folds creditLimit in last through its bit pattern,
            // which is a different order from equals. That works because every field is used in
            // both methods.
            result = defaultUserShippingAddress != null ? defaultUserShippingAddress.hashCode() : 0;
            result = 31 * result + (salutation != null ? salutation.hashCode() : 0);
            result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
            result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
            result = 31 * result + (customerID != null ? customerID.hashCode() : 0);
            result = 31 * result + (userName != null ? userName.hashCode() : 0);
            result = 31 * result + (userID != null ? userID.hashCode() : 0);
            result = 31 * result + (catalogs != null ? catalogs.hashCode() : 0);
            result = 31 * result + (consumerGroups != null ? consumerGroups.hashCode() : 0);
            result = 31 * result + (highestPriorityConsumerGroup != null ? highestPriorityConsumerGroup.hashCode() : 0);
            temp = Double.doubleToLongBits(creditLimit);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            return result;
        }
    }

    /**
     * Holds two lists of CostUnitType, one under HEAD and one under ITEM, each stored as given.
     * The uppercase field names carry through to the accessors getHEAD, setHEAD, getITEM and
     * setITEM.
     */
    public static class CostUnit {

        private List<CostUnitType> HEAD;
        private List<CostUnitType> ITEM;

        public List<CostUnitType> getHEAD() {
            return HEAD;
        }

        public List<CostUnitType> getITEM() {
            return ITEM;
        }

        public void setHEAD(List<CostUnitType> HEAD) {
            this.HEAD = HEAD;
        }

        public void setITEM(List<CostUnitType> ITEM) {
            this.ITEM = ITEM;
        }

        @Override
        public String toString() {
            return "CostUnit{" +
                    "HEAD=" + HEAD +
                    ", ITEM=" + ITEM +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CostUnit costUnit = (CostUnit) o;

            // List.equals compares element by element with CostUnitType.equals. The same entries
            // in another order make two CostUnit objects unequal.
            if (getHEAD() != null ? !getHEAD().equals(costUnit.getHEAD()) : costUnit.getHEAD() != null) return false;
            return getITEM() != null ? getITEM().equals(costUnit.getITEM()) : costUnit.getITEM() == null;

        }

        @Override
        public int hashCode() {
            int result = getHEAD() != null ? getHEAD().hashCode() : 0;
            result = 31 * result + (getITEM() != null ? getITEM().hashCode() : 0);
            return result;
        }
    }

    /**
     * One cost unit entry: an active flag, a type string, an input type string and a default
     * value.
     */
    public static class CostUnitType {

        /**
         * Strings declared for costUnitType. setCostUnitType stores any string, so these values
         * are not enforced here.
         */
        public final static String TYPE_PROJECT_NUMBER = "PROJECTNUMBER";
        public final static String TYPE_CONTRACT_NUMBER = "CONTRACTNUMBER";
        public final static String TYPE_COST_CENTER = "COSTCENTER";
        // input subtypes
        public final static String TYPE_INPUT_TEXT = "TEXT";
        /**
         * Further strings for costUnitInputType. As with the type constants, the setter accepts
         * any value.
         */
        public final static String TYPE_INPUT_LIST = "TOTAL_LIST";
        public final static String TYPE_INPUT_LIST_FRAG = "LIST_FRAGMENT";

        private boolean active;
        private String costUnitType;
        private String costUnitInputType;
        private String defaultCostUnit;

        public String getCostUnitInputType() {
            return costUnitInputType;
        }

        public String getCostUnitType() {
            return costUnitType;
        }

        public String getDefaultCostUnit() {
            return defaultCostUnit;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setCostUnitInputType(String costUnitInputType) {
            this.costUnitInputType = costUnitInputType;
        }

        public void setCostUnitType(String costUnitType) {
            this.costUnitType = costUnitType;
        }

        public void setDefaultCostUnit(String defaultCostUnit) {
            this.defaultCostUnit = defaultCostUnit;
        }

        @Override
        public String toString() {
            return "CostUnitType{" +
                    "active=" + active +
                    ", costUnitType='" + costUnitType + '\'' +
                    ", costUnitInputType='" + costUnitInputType + '\'' +
                    ", defaultCostUnit='" + defaultCostUnit + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CostUnitType that = (CostUnitType) o;

            if (isActive() != that.isActive()) return false;
            if (getCostUnitType() != null ? !getCostUnitType().equals(that.getCostUnitType()) : that.getCostUnitType() != null)
                return false;
            if (getCostUnitInputType() != null ? !getCostUnitInputType().equals(that.getCostUnitInputType()) : that.getCostUnitInputType() != null)
                return false;
            return getDefaultCostUnit() != null ? getDefaultCostUnit().equals(that.getDefaultCostUnit()) : that.getDefaultCostUnit() == null;

        }

        @Override
        public int hashCode() {
            // Booleans map to 1 or 0. Example: with active true and all three strings null, the
            // steps give 1, 31, 961 and finally 29791.
            int result = (isActive() ? 1 : 0);
            result = 31 * result + (getCostUnitType() != null ? getCostUnitType().hashCode() : 0);
            result = 31 * result + (getCostUnitInputType() != null ? getCostUnitInputType().hashCode() : 0);
            result = 31 * result + (getDefaultCostUnit() != null ? getDefaultCostUnit().hashCode() : 0);
            return result;
        }
    }

    /**
     * Five flags plus a CostUnit. The fields keep an is prefix that the setters drop, so
     * setUseLoginAsCostUnit writes isUseLoginAsCostUnit and the getter is named
     * isUseLoginAsCostUnit().
     */
    public static class CostUnitSettings {

        private boolean isUseLoginAsCostUnit;
        private boolean isHEADCostUnitRequired;
        private boolean isITEMCostUnitRequired;
        private boolean isCostUnitOnHEADChangeable;
        private boolean isCostUnitOnITEMChangeable;
        private CostUnit costUnits;

        public CostUnit getCostUnits() {
            return costUnits;
        }

        public boolean isCostUnitOnHEADChangeable() {
            return isCostUnitOnHEADChangeable;
        }

        public boolean isCostUnitOnITEMChangeable() {
            return isCostUnitOnITEMChangeable;
        }

        public boolean isHEADCostUnitRequired() {
            return isHEADCostUnitRequired;
        }

        public boolean isITEMCostUnitRequired() {
            return isITEMCostUnitRequired;
        }

        public boolean isUseLoginAsCostUnit() {
            return isUseLoginAsCostUnit;
        }

        public void setCostUnitOnHEADChangeable(boolean costUnitOnHEADChangeable) {
            isCostUnitOnHEADChangeable = costUnitOnHEADChangeable;
        }

        public void setCostUnitOnITEMChangeable(boolean costUnitOnITEMChangeable) {
            isCostUnitOnITEMChangeable = costUnitOnITEMChangeable;
        }

        public void setCostUnits(CostUnit costUnits) {
            this.costUnits = costUnits;
        }

        public void setHEADCostUnitRequired(boolean HEADCostUnitRequired) {
            isHEADCostUnitRequired = HEADCostUnitRequired;
        }

        public void setITEMCostUnitRequired(boolean ITEMCostUnitRequired) {
            isITEMCostUnitRequired = ITEMCostUnitRequired;
        }

        public void setUseLoginAsCostUnit(boolean useLoginAsCostUnit) {
            isUseLoginAsCostUnit = useLoginAsCostUnit;
        }

        @Override
        public String toString() {
            return "CostUnitSettings{" +
                    "isUseLoginAsCostUnit=" + isUseLoginAsCostUnit +
                    ", isHEADCostUnitRequired=" + isHEADCostUnitRequired +
                    ", isITEMCostUnitRequired=" + isITEMCostUnitRequired +
                    ", isCostUnitOnHEADChangeable=" + isCostUnitOnHEADChangeable +
                    ", isCostUnitOnITEMChangeable=" + isCostUnitOnITEMChangeable +
                    ", costUnits=" + costUnits +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CostUnitSettings that = (CostUnitSettings) o;

            // Compares the five flags first as cheap primitive checks. Only after that does it
            // descend into the CostUnit lists.
            if (isUseLoginAsCostUnit() != that.isUseLoginAsCostUnit()) return false;
            if (isHEADCostUnitRequired() != that.isHEADCostUnitRequired()) return false;
            if (isITEMCostUnitRequired() != that.isITEMCostUnitRequired()) return false;
            if (isCostUnitOnHEADChangeable() != that.isCostUnitOnHEADChangeable()) return false;
            if (isCostUnitOnITEMChangeable() != that.isCostUnitOnITEMChangeable()) return false;
            return getCostUnits() != null ? getCostUnits().equals(that.getCostUnits()) : that.getCostUnits() == null;

        }

        @Override
        public int hashCode() {
            // Each flag adds 1 or 0 in declaration order. With all five flags false and no
            // CostUnit, the hash is 0.
            int result = (isUseLoginAsCostUnit() ? 1 : 0);
            result = 31 * result + (isHEADCostUnitRequired() ? 1 : 0);
            result = 31 * result + (isITEMCostUnitRequired() ? 1 : 0);
            result = 31 * result + (isCostUnitOnHEADChangeable() ? 1 : 0);
            result = 31 * result + (isCostUnitOnITEMChangeable() ? 1 : 0);
            result = 31 * result + (getCostUnits() != null ? getCostUnits().hashCode() : 0);
            return result;
        }
    }

    /**
     * Holds an active flag, a value, an optional MinimumQuantitySurchage and a list of
     * DeliveryCostScale steps. Everything is stored without sorting or checks; the scales keep the
     * order given, and that order counts in equals.
     */
    public static class DeliveryCosts {

        private boolean active;
        private double value;
        private MinimumQuantitySurchage minimumQuantitySurcharge;
        private List<DeliveryCostScale> shippingCostsScales;

        public MinimumQuantitySurchage getMinimumQuantitySurcharge() {
            return minimumQuantitySurcharge;
        }

        public List<DeliveryCostScale> getShippingCostsScales() {
            return shippingCostsScales;
        }

        public double getValue() {
            return value;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setMinimumQuantitySurcharge(MinimumQuantitySurchage minimumQuantitySurcharge) {
            this.minimumQuantitySurcharge = minimumQuantitySurcharge;
        }

        public void setShippingCostsScales(List<DeliveryCostScale> shippingCostsScales) {
            this.shippingCostsScales = shippingCostsScales;
        }

        public void setValue(double value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "DeliveryCosts{" +
                    "active=" + active +
                    ", value=" + value +
                    ", minimumQuantitySurcharge=" + minimumQuantitySurcharge +
                    ", shippingCostsScales=" + shippingCostsScales +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DeliveryCosts that = (DeliveryCosts) o;

            if (isActive() != that.isActive()) return false;
            // Uses Double.compare on getValue, so NaN and signed zero follow the same bit rules as
            // the hash.
            if (Double.compare(that.getValue(), getValue()) != 0) return false;
            if (getMinimumQuantitySurcharge() != null ? !getMinimumQuantitySurcharge().equals(that.getMinimumQuantitySurcharge()) : that.getMinimumQuantitySurcharge() != null)
                return false;
            return getShippingCostsScales() != null ? getShippingCostsScales().equals(that.getShippingCostsScales()) : that.getShippingCostsScales() == null;

        }

        @Override
        public int hashCode() {
            int result;
            long temp;
            // Mixes in the flag, then the folded double, then the nested surcharge and list
            // hashes. A null surcharge or a null list adds 0.
            result = (isActive() ? 1 : 0);
            temp = Double.doubleToLongBits(getValue());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (getMinimumQuantitySurcharge() != null ? getMinimumQuantitySurcharge().hashCode() : 0);
            result = 31 * result + (getShippingCostsScales() != null ? getShippingCostsScales().hashCode() : 0);
            return result;
        }
    }

    /**
     * Holds a currency, two optional limits and a message.
     */
    public static class EmployeeLimitSettings {

        private String currency;
        /**
         * Either limit may be null. equals treats two null limits as equal, and hashCode lets a
         * null limit add 0. toString prints null without error.
         */
        private Double currentLimit;
        private Double totalLimit;
        private String message;

        public String getCurrency() {
            return currency;
        }

        public Double getCurrentLimit() {
            return currentLimit;
        }

        public String getMessage() {
            return message;
        }

        public Double getTotalLimit() {
            return totalLimit;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setCurrentLimit(Double currentLimit) {
            this.currentLimit = currentLimit;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTotalLimit(Double totalLimit) {
            this.totalLimit = totalLimit;
        }

        @Override
        public String toString() {
            return "EmployeeLimitSettings{" +
                    "currency='" + currency + '\'' +
                    ", currentLimit=" + currentLimit +
                    ", totalLimit=" + totalLimit +
                    ", message='" + message + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            EmployeeLimitSettings that = (EmployeeLimitSettings) o;

            // Double.equals compares the bit patterns, like the doubleToLongBits hash below.
            if (!Objects.equals(that.currentLimit, currentLimit)) return false;
            if (!Objects.equals(that.totalLimit, totalLimit)) return false;
            // Currency and message use the explicit null-safe pattern. They are compared only
            // after both limits match.
            if (currency != null ? !currency.equals(that.currency) : that.currency != null) return false;
            return message != null ? message.equals(that.message) : that.message == null;

        }

        @Override
        public int hashCode() {
            int result;
            long temp;
            // Currency is hashed first, although equals checks it third. Only the set of fields
            // has to agree between the two methods, not their order.
            result = currency != null ? currency.hashCode() : 0;
            // Unboxes currentLimit when set; a null limit adds 0. totalLimit is handled the same
            // way two lines below.
            temp = currentLimit != null ? Double.doubleToLongBits(currentLimit) : 0L;
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = totalLimit != null ? Double.doubleToLongBits(totalLimit) : 0L;
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (message != null ? message.hashCode() : 0);
            return result;
        }
    }

    /**
     * Pair of doubles, surcharge and surchargeLimit, both 0.0 until set. DeliveryCosts refers to
     * it.
     */
    public static class MinimumQuantitySurchage {
        private double surcharge;
        private double surchargeLimit;

        public double getSurcharge() {
            return surcharge;
        }

        public double getSurchargeLimit() {
            return surchargeLimit;
        }

        public void setSurcharge(double surcharge) {
            this.surcharge = surcharge;
        }

        public void setSurchargeLimit(double surchargeLimit) {
            this.surchargeLimit = surchargeLimit;
        }

        @Override
        public String toString() {
            return "MinimumQuantitySurchage{" +
                    "surcharge=" + surcharge +
                    ", surchargeLimit=" + surchargeLimit +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MinimumQuantitySurchage that = (MinimumQuantitySurchage) o;

            if (Double.compare(that.getSurcharge(), getSurcharge()) != 0) return false;
            return Double.compare(that.getSurchargeLimit(), getSurchargeLimit()) == 0;

        }

        @Override
        public int hashCode() {
            long temp;
            temp = Double.doubleToLongBits(getSurcharge());
            // Uses the same high-half XOR fold as DeliveryCostScale. Example: two fields of 0.0
            // have all-zero bits and give 0. A field of -0.0 has its sign bit set and folds to
            // -2147483648, which matches Double.compare treating it as unequal to 0.0.
            int result = (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(getSurchargeLimit());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            return result;
        }
    }

    /**
     * Three independent flags. Nothing ties them together, so isRequired can be true while
     * isActive is false.
     */
    public static class OrderNumberSettings {

        private boolean isActive;
        private boolean isRequired;
        private boolean isNumberPool;

        public boolean isActive() {
            return isActive;
        }

        public boolean isNumberPool() {
            return isNumberPool;
        }

        public boolean isRequired() {
            return isRequired;
        }

        public void setActive(boolean active) {
            isActive = active;
        }

        public void setNumberPool(boolean numberPool) {
            isNumberPool = numberPool;
        }

        public void setRequired(boolean required) {
            isRequired = required;
        }

        @Override
        public String toString() {
            return "OrderNumberSettings{" +
                    "isActive=" + isActive +
                    ", isRequired=" + isRequired +
                    ", isNumberPool=" + isNumberPool +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            OrderNumberSettings that = (OrderNumberSettings) o;

            if (isActive() != that.isActive()) return false;
            if (isRequired() != that.isRequired()) return false;
            return isNumberPool() == that.isNumberPool();

        }

        @Override
        public int hashCode() {
            // Example: all three flags true gives (1*31+1)*31+1 = 993, and all false gives 0.
            int result = (isActive() ? 1 : 0);
            result = 31 * result + (isRequired() ? 1 : 0);
            result = 31 * result + (isNumberPool() ? 1 : 0);
            return result;
        }
    }

    /**
     * Six value bounds, each starting at -1 rather than Java's default of 0.0. An instance on
     * which no setter was called is therefore not equal to one whose limits were all set to 0.
     */
    public static class OrderValueLimits {

        /**
         * Each setter stores any double. Nothing in this class checks that a minimum stays at or
         * below its matching maximum.
         */
        private double singleArticleValueMaximum = -1;
        private double singleArticleValueMinimum = -1;
        private double orderItemValueMaximum = -1;
        private double orderItemValueMinimum = -1;
        private double orderValueMinimum = -1;
        private double orderValueMaximum = -1;

        public double getOrderItemValueMaximum() {
            return orderItemValueMaximum;
        }

        public double getOrderItemValueMinimum() {
            return orderItemValueMinimum;
        }

        public double getOrderValueMaximum() {
            return orderValueMaximum;
        }

        public double getOrderValueMinimum() {
            return orderValueMinimum;
        }

        public double getSingleArticleValueMaximum() {
            return singleArticleValueMaximum;
        }

        public double getSingleArticleValueMinimum() {
            return singleArticleValueMinimum;
        }

        public void setOrderItemValueMaximum(double orderItemValueMaximum) {
            this.orderItemValueMaximum = orderItemValueMaximum;
        }

        public void setOrderItemValueMinimum(double orderItemValueMinimum) {
            this.orderItemValueMinimum = orderItemValueMinimum;
        }

        public void setOrderValueMaximum(double orderValueMaximum) {
            this.orderValueMaximum = orderValueMaximum;
        }

        public void setOrderValueMinimum(double orderValueMinimum) {
            this.orderValueMinimum = orderValueMinimum;
        }

        public void setSingleArticleValueMaximum(double singleArticleValueMaximum) {
            this.singleArticleValueMaximum = singleArticleValueMaximum;
        }

        public void setSingleArticleValueMinimum(double singleArticleValueMinimum) {
            this.singleArticleValueMinimum = singleArticleValueMinimum;
        }

        @Override
        public String toString() {
            // Prints the fields in an order unlike either their declaration or equals, starting
            // with orderItemValueMaximum.
            return "OrderValueLimits{" +
                    "orderItemValueMaximum=" + orderItemValueMaximum +
                    ", singleArticleValueMinimum=" + singleArticleValueMinimum +
                    ", singleArticleValueMaximum=" + singleArticleValueMaximum +
                    ", orderItemValueMinimum=" + orderItemValueMinimum +
                    ", orderValueMinimum=" + orderValueMinimum +
                    ", orderValueMaximum=" + orderValueMaximum +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            OrderValueLimits that = (OrderValueLimits) o;

            // Compares all six doubles with Double.compare and returns at the first difference.
            if (Double.compare(that.getSingleArticleValueMinimum(), getSingleArticleValueMinimum()) != 0) return false;
            if (Double.compare(that.getSingleArticleValueMaximum(), getSingleArticleValueMaximum()) != 0) return false;
            if (Double.compare(that.getOrderItemValueMinimum(), getOrderItemValueMinimum()) != 0) return false;
            if (Double.compare(that.getOrderItemValueMaximum(), getOrderItemValueMaximum()) != 0) return false;
            if (Double.compare(that.getOrderValueMinimum(), getOrderValueMinimum()) != 0) return false;
            return Double.compare(that.getOrderValueMaximum(), getOrderValueMaximum()) == 0;

        }

        @Override
        public int hashCode() {
            long temp;
            // Example: a fresh instance holds -1.0 in all six fields. Its bit pattern
            // 0xBFF0000000000000 folds to 0xBFF00000, which is -1074790400 as an int, and each
            // later field repeats 31 * result plus that same fold.
            temp = Double.doubleToLongBits(getSingleArticleValueMinimum());
            int result = (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(getSingleArticleValueMaximum());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(getOrderItemValueMinimum());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(getOrderItemValueMaximum());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(getOrderValueMinimum());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(getOrderValueMaximum());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            return result;
        }
    }

    /**
     * A name together with its list of receiving point strings.
     */
    public static class UnloadingPoint {

        private String name;
        private List<String> receivingPoints;

        public String getName() {
            return name;
        }

        public List<String> getReceivingPoints() {
            return receivingPoints;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReceivingPoints(List<String> receivingPoints) {
            this.receivingPoints = receivingPoints;
        }

        @Override
        public String toString() {
            return "UnloadingPoint{" +
                    "name='" + name + '\'' +
                    ", receivingPoints=" + receivingPoints +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            UnloadingPoint that = (UnloadingPoint) o;
            return Objects.equals(name, that.name) && Objects.equals(receivingPoints, that.receivingPoints);
        }

        @Override
        public int hashCode() {
            // Objects.hash starts at 1, so with name and list both null the hash is (31*1+0)*31+0
            // = 961. The hand-written hashes in the other classes give 0 in the same case.
            return Objects.hash(name, receivingPoints);
        }
    }

    /**
     * A mandatory flag plus the list of UnloadingPoint entries.
     */
    public static class UnloadingPointSettings {

        private boolean unloadingPointMandatory;
        private List<UnloadingPoint> unloadingPoints;

        public List<UnloadingPoint> getUnloadingPoints() {
            return unloadingPoints;
        }

        public boolean isUnloadingPointMandatory() {
            return unloadingPointMandatory;
        }

        public void setUnloadingPointMandatory(boolean unloadingPointMandatory) {
            this.unloadingPointMandatory = unloadingPointMandatory;
        }

        public void setUnloadingPoints(List<UnloadingPoint> unloadingPoints) {
            this.unloadingPoints = unloadingPoints;
        }

        @Override
        public String toString() {
            return "UnloadingPointSettings{" +
                    "unloadingPointMandatory=" + unloadingPointMandatory +
                    ", unloadingPoints=" + unloadingPoints +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            UnloadingPointSettings that = (UnloadingPointSettings) o;
            return unloadingPointMandatory == that.unloadingPointMandatory && Objects.equals(unloadingPoints, that.unloadingPoints);
        }

        @Override
        public int hashCode() {
            // Objects.hash boxes the flag, and Boolean hashes to 1231 for true and 1237 for false,
            // not to 1 or 0. Example: false with a null list gives (31*1+1237)*31+0 = 39308.
            return Objects.hash(unloadingPointMandatory, unloadingPoints);
        }
    }

    /**
     * A flat set of account and ordering options, plus nested blocks for limits, cost units, order
     * numbers, delivery costs, employee limits and unloading points. Primitives default to false
     * or 0 and references to null. Nothing links the flags to one another; for example,
     * budgetRemaining is kept even while budgetingActive is false.
     */
    public static class Settings {

        /**
         * Strings declared for approvalWorkFlowType. setApprovalWorkFlowType stores any string, so
         * readers compare the field with these constants themselves; null means no type was set.
         */
        public static final String APPROVAL_WORKFLOW_DEFAULT = "DEFAULT";
        public static final String APPROVAL_WORKFLOW_SIMPLIFIED = "SIMPLIFIED";

        private boolean approvalDefined;
        private boolean budgetingActive;
        /**
         * A float rather than a double. A value such as 0.1f widens to 0.10000000149011612 if it
         * is later assigned to a double.
         */
        private float budgetRemaining;
        private boolean displayPrices;
        private String priceDisplayType;
        private boolean orsyFleet;
        private String division;
        private String areaOfBusiness;
        private String marketSegment;
        private String customerType;
        private boolean alwaysApproveBasket;
        private boolean validated;
        private boolean doGTCConfirmation;
        private boolean presetUserShippingAddress;
        private boolean orderMustContainOnlyFramedPrices;
        private OrderValueLimits orderValueLimits;
        private CostUnitSettings costUnitSettings;
        private OrderNumberSettings customerOrderNumberSettings;
        private DeliveryCosts additionalDeliveryCosts;
        /**
         * Also a float. equals compares it with Float.compare, and hashCode uses
         * Float.floatToIntBits.
         */
        private float applicableVat;
        /**
         * Compared with List.equals in equals, so order and duplicates count, as with the other
         * lists in this file.
         */
        private List<String> paymentTypes;
        private boolean deliveryAddressRequired;
        private String salesChannel;
        private boolean onlyFramedPricesVisible;
        private EmployeeLimitSettings employeeLimitSettings;
        private String userCardNumber;
        private String approvalWorkFlowType;
        private UnloadingPointSettings unloadingPointSettings;
        private boolean showContracts;
        private boolean sylarixRed;
        private boolean disableCouponCode;
        private boolean customerMaterialNumberActivated;
        private String regioKey;
        private String customerSalesStatus;
        private String customerClip;
        private boolean requisitionSubscriptionActive;

        public DeliveryCosts getAdditionalDeliveryCosts() {
            return additionalDeliveryCosts;
        }

        public float getApplicableVat() {
            return applicableVat;
        }

        public String getApprovalWorkFlowType() {
            return approvalWorkFlowType;
        }

        public String getAreaOfBusiness() {
            return areaOfBusiness;
        }

        public float getBudgetRemaining() {
            return budgetRemaining;
        }

        public CostUnitSettings getCostUnitSettings() {
            return costUnitSettings;
        }

        public String getCustomerClip() { return customerClip; }

        public OrderNumberSettings getCustomerOrderNumberSettings() {
            return customerOrderNumberSettings;
        }

        public String getCustomerSalesStatus() { return customerSalesStatus; }

        public String getCustomerType() {
            return customerType;
        }

        public String getDivision() {
            return division;
        }

        public EmployeeLimitSettings getEmployeeLimitSettings() {
            return employeeLimitSettings;
        }

        public String getMarketSegment() {
            return marketSegment;
        }

        public OrderValueLimits getOrderValueLimits() {
            return orderValueLimits;
        }

        public List<String> getPaymentTypes() {
            return paymentTypes;
        }

        public String getPriceDisplayType() {
            return priceDisplayType;
        }

        public String getRegioKey() { return regioKey; }

        public String getSalesChannel() {
            return salesChannel;
        }

        public UnloadingPointSettings getUnloadingPointSettings() {
            return unloadingPointSettings;
        }

        public String getUserCardNumber() {return userCardNumber; }

        public boolean isAlwaysApproveBasket() {
            return alwaysApproveBasket;
        }

        public boolean isApprovalDefined() {
            return approvalDefined;
        }

        public boolean isBudgetingActive() {
            return budgetingActive;
        }

        public boolean isCustomerMaterialNumberActivated() { return customerMaterialNumberActivated; }

        public boolean isDeliveryAddressRequired() {
            return deliveryAddressRequired;
        }

        public boolean isDisableCouponCode() { return disableCouponCode; }

        public boolean isDisplayPrices() {
            return displayPrices;
        }

        public boolean isDoGTCConfirmation() {
            return doGTCConfirmation;
        }

        public boolean isOnlyFramedPricesVisible() {
            return onlyFramedPricesVisible;
        }

        public boolean isOrderMustContainOnlyFramedPrices() {
            return orderMustContainOnlyFramedPrices;
        }

        public boolean isOrsyFleet() {
            return orsyFleet;
        }

        public boolean isPresetUserShippingAddress() {
            return presetUserShippingAddress;
        }

        public boolean isRequisitionSubscriptionActive() { return requisitionSubscriptionActive; }

        public boolean isShowContracts() { return showContracts; }

        public boolean isValidated() {
            return validated;
        }

        public boolean isSylarixRed() {
            return sylarixRed;
        }

        public void setAdditionalDeliveryCosts(DeliveryCosts additionalDeliveryCosts) {
            this.additionalDeliveryCosts = additionalDeliveryCosts;
        }

        public void setAlwaysApproveBasket(boolean alwaysApproveBasket) {
            this.alwaysApproveBasket = alwaysApproveBasket;
        }

        public void setApplicableVat(float applicableVat) {
            this.applicableVat = applicableVat;
        }

        public void setApprovalDefined(boolean approvalDefined) {
            this.approvalDefined = approvalDefined;
        }

        /**
         * This setter, setAreaOfBusiness and setDeliveryAddressRequired return this for chaining.
         * The other setters are void, so one of them can only end a chain.
         */
        public Settings setApprovalWorkFlowType(String approvalWorkFlowType) {
            this.approvalWorkFlowType = approvalWorkFlowType;
            return this;
        }

        public Settings setAreaOfBusiness(String areaOfBusiness) {
            this.areaOfBusiness = areaOfBusiness;
            return this;
        }

        public void setBudgetRemaining(float budgetRemaining) {
            this.budgetRemaining = budgetRemaining;
        }

        public void setBudgetingActive(boolean budgetingActive) {
            this.budgetingActive = budgetingActive;
        }

        public void setCostUnitSettings(CostUnitSettings costUnitSettings) {
            this.costUnitSettings = costUnitSettings;
        }

        public void setCustomerClip(String customerClip) { this.customerClip = customerClip; }

        public void setCustomerMaterialNumberActivated(boolean customerMaterialNumberActivated) { this.customerMaterialNumberActivated = customerMaterialNumberActivated; }

        public void setCustomerOrderNumberSettings(OrderNumberSettings customerOrderNumberSettings) {
            this.customerOrderNumberSettings = customerOrderNumberSettings;
        }

        public void setCustomerSalesStatus(String customerSalesStatus) { this.customerSalesStatus = customerSalesStatus; }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public Settings setDeliveryAddressRequired(boolean deliveryAddressRequired) {
            this.deliveryAddressRequired = deliveryAddressRequired;
            return this;
        }

        public void setDisableCouponCode(boolean disableCouponCode) { this.disableCouponCode = disableCouponCode; }

        public void setDisplayPrices(boolean displayPrices) {
            this.displayPrices = displayPrices;
        }

        public void setDivision(String division) {
            this.division = division;
        }

        public void setDoGTCConfirmation(boolean doGTCConfirmation) {
            this.doGTCConfirmation = doGTCConfirmation;
        }

        public void setEmployeeLimitSettings(EmployeeLimitSettings employeeLimitSettings) {
            this.employeeLimitSettings = employeeLimitSettings;
        }

        public void setMarketSegment(String marketSegment) {
            this.marketSegment = marketSegment;
        }

        public void setOnlyFramedPricesVisible(boolean onlyFramedPricesVisible) {
            this.onlyFramedPricesVisible = onlyFramedPricesVisible;
        }

        public void setOrderMustContainOnlyFramedPrices(boolean orderMustContainOnlyFramedPrices) {
            this.orderMustContainOnlyFramedPrices = orderMustContainOnlyFramedPrices;
        }

        public void setOrderValueLimits(OrderValueLimits orderValueLimits) {
            this.orderValueLimits = orderValueLimits;
        }

        public void setOrsyFleet(boolean orsyFleet) {
            this.orsyFleet = orsyFleet;
        }

        public void setPaymentTypes(List<String> paymentTypes) {
            this.paymentTypes = paymentTypes;
        }

        public void setPresetUserShippingAddress(boolean presetUserShippingAddress) {
            this.presetUserShippingAddress = presetUserShippingAddress;
        }

        public void setPriceDisplayType(String priceDisplayType) {
            this.priceDisplayType = priceDisplayType;
        }

        public void setRegioKey(String regioKey) { this.regioKey = regioKey; }

        public void setRequisitionSubscriptionActive(boolean requisitionSubscriptionActive) { this.requisitionSubscriptionActive = requisitionSubscriptionActive; }

        public void setSalesChannel(String salesChannel) {
            this.salesChannel = salesChannel;
        }

        public void setShowContracts(boolean showContracts) { this.showContracts = showContracts; }

        public void setUnloadingPointSettings(UnloadingPointSettings unloadingPointSettings) {
            this.unloadingPointSettings = unloadingPointSettings;
        }

        public void setUserCardNumber(String userCardNumber) {this.userCardNumber = userCardNumber; }

        public void setValidated(boolean validated) {
            this.validated = validated;
        }

        public void setSylarixRed(boolean sylarixRed) {
            this.sylarixRed = sylarixRed;
        }

        @Override
        public String toString() {
            // Dumps every field, with the nested blocks printed through their own toString. The
            // output grows with the size of the lists inside those blocks.
            return "Settings{" +
                    "approvalDefined=" + approvalDefined +
                    ", budgetingActive=" + budgetingActive +
                    ", budgetRemaining=" + budgetRemaining +
                    ", displayPrices=" + displayPrices +
                    ", priceDisplayType='" + priceDisplayType + '\'' +
                    ", orsyFleet=" + orsyFleet +
                    ", division='" + division + '\'' +
                    ", areaOfBusiness='" + areaOfBusiness + '\'' +
                    ", marketSegment='" + marketSegment + '\'' +
                    ", customerType='" + customerType + '\'' +
                    ", alwaysApproveBasket=" + alwaysApproveBasket +
                    ", validated=" + validated +
                    ", doGTCConfirmation=" + doGTCConfirmation +
                    ", presetUserShippingAddress=" + presetUserShippingAddress +
                    ", orderMustContainOnlyFramedPrices=" + orderMustContainOnlyFramedPrices +
                    ", orderValueLimits=" + orderValueLimits +
                    ", costUnitSettings=" + costUnitSettings +
                    ", customerOrderNumberSettings=" + customerOrderNumberSettings +
                    ", additionalDeliveryCosts=" + additionalDeliveryCosts +
                    ", applicableVat=" + applicableVat +
                    ", paymentTypes=" + paymentTypes +
                    ", deliveryAddressRequired=" + deliveryAddressRequired +
                    ", salesChannel='" + salesChannel + '\'' +
                    ", onlyFramedPricesVisible=" + onlyFramedPricesVisible +
                    ", employeeLimitSettings=" + employeeLimitSettings +
                    ", userCardNumber='" + userCardNumber + '\'' +
                    ", approvalWorkFlowType='" + approvalWorkFlowType + '\'' +
                    ", unloadingPointSettings=" + unloadingPointSettings +
                    ", showContracts=" + showContracts +
                    ", sylarixRed=" + sylarixRed +
                    ", disableCouponCode=" + disableCouponCode +
                    ", customerMaterialNumberActivated=" + customerMaterialNumberActivated +
                    ", regioKey='" + regioKey + '\'' +
                    ", customerSalesStatus='" + customerSalesStatus + '\'' +
                    ", customerClip='" + customerClip + '\'' +
                    ", requisitionSubscriptionActive=" + requisitionSubscriptionActive +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Settings settings = (Settings) o;

            // Compares all primitives first: booleans with != and floats with Float.compare. The
            // reference fields follow in a second pass, each null-safe.
            if (approvalDefined != settings.approvalDefined) return false;
            if (budgetingActive != settings.budgetingActive) return false;
            // Float.compare treats NaN as equal to NaN and keeps 0.0f and -0.0f apart.
            if (Float.compare(settings.budgetRemaining, budgetRemaining) != 0) return false;
            if (displayPrices != settings.displayPrices) return false;
            if (orsyFleet != settings.orsyFleet) return false;
            if (alwaysApproveBasket != settings.alwaysApproveBasket) return false;
            if (validated != settings.validated) return false;
            if (doGTCConfirmation != settings.doGTCConfirmation) return false;
            if (presetUserShippingAddress != settings.presetUserShippingAddress) return false;
            if (orderMustContainOnlyFramedPrices != settings.orderMustContainOnlyFramedPrices) return false;
            if (Float.compare(settings.applicableVat, applicableVat) != 0) return false;
            if (deliveryAddressRequired != settings.deliveryAddressRequired) return false;
            if (onlyFramedPricesVisible != settings.onlyFramedPricesVisible) return false;
            if (showContracts != settings.showContracts) return false;
            if (sylarixRed != settings.sylarixRed) return false;
            if (disableCouponCode != settings.disableCouponCode) return false;
            if (customerMaterialNumberActivated != settings.customerMaterialNumberActivated) return false;
            if (requisitionSubscriptionActive != settings.requisitionSubscriptionActive) return false;
            // String fields and nested blocks follow, each null-safe. The nested blocks run their
            // own deep equals.
            if (priceDisplayType != null ? !priceDisplayType.equals(settings.priceDisplayType) : settings.priceDisplayType != null)
                return false;
            if (division != null ? !division.equals(settings.division) : settings.division != null) return false;
            if (areaOfBusiness != null ? !areaOfBusiness.equals(settings.areaOfBusiness) : settings.areaOfBusiness != null)
                return false;
            if (marketSegment != null ? !marketSegment.equals(settings.marketSegment) : settings.marketSegment != null)
                return false;
            if (customerType != null ? !customerType.equals(settings.customerType) : settings.customerType != null)
                return false;
            if (orderValueLimits != null ? !orderValueLimits.equals(settings.orderValueLimits) : settings.orderValueLimits != null)
                return false;
            if (costUnitSettings != null ? !costUnitSettings.equals(settings.costUnitSettings) : settings.costUnitSettings != null)
                return false;
            if (customerOrderNumberSettings != null ? !customerOrderNumberSettings.equals(settings.customerOrderNumberSettings) : settings.customerOrderNumberSettings != null)
                return false;
            if (additionalDeliveryCosts != null ? !additionalDeliveryCosts.equals(settings.additionalDeliveryCosts) : settings.additionalDeliveryCosts != null)
                return false;
            if (paymentTypes != null ? !paymentTypes.equals(settings.paymentTypes) : settings.paymentTypes != null)
                return false;
            if (salesChannel != null ? !salesChannel.equals(settings.salesChannel) : settings.salesChannel != null)
                return false;
            if (employeeLimitSettings != null ? !employeeLimitSettings.equals(settings.employeeLimitSettings) : settings.employeeLimitSettings != null)
                return false;
            if (userCardNumber != null ? !userCardNumber.equals(settings.userCardNumber) : settings.userCardNumber != null)
                return false;
            if (approvalWorkFlowType != null ? !approvalWorkFlowType.equals(settings.approvalWorkFlowType) : settings.approvalWorkFlowType != null)
                return false;
            if (unloadingPointSettings != null ? !unloadingPointSettings.equals(settings.unloadingPointSettings) : settings.unloadingPointSettings != null)
                return false;
            if (regioKey != null ? !regioKey.equals(settings.regioKey) : settings.regioKey != null) return false;
            if (customerSalesStatus != null ? !customerSalesStatus.equals(settings.customerSalesStatus) : settings.customerSalesStatus != null) return false;
            return customerClip != null ? customerClip.equals(settings.customerClip) : settings.customerClip == null;
        }

        @Override
        public int hashCode() {
            int result = (approvalDefined ? 1 : 0);
            result = 31 * result + (budgetingActive ? 1 : 0);
            // Non-zero floats go through floatToIntBits. The != +0.0f test is also false for
            // -0.0f, so both zeros add 0. The contract still holds: equals says 0.0f and -0.0f
            // differ, and unequal objects may share a hash. Example: 0.5f has bits 0x3F000000,
            // which is 1056964608.
            result = 31 * result + (budgetRemaining != +0.0f ? Float.floatToIntBits(budgetRemaining) : 0);
            result = 31 * result + (displayPrices ? 1 : 0);
            result = 31 * result + (priceDisplayType != null ? priceDisplayType.hashCode() : 0);
            result = 31 * result + (orsyFleet ? 1 : 0);
            result = 31 * result + (division != null ? division.hashCode() : 0);
            result = 31 * result + (areaOfBusiness != null ? areaOfBusiness.hashCode() : 0);
            result = 31 * result + (marketSegment != null ? marketSegment.hashCode() : 0);
            result = 31 * result + (customerType != null ? customerType.hashCode() : 0);
            result = 31 * result + (alwaysApproveBasket ? 1 : 0);
            result = 31 * result + (validated ? 1 : 0);
            result = 31 * result + (doGTCConfirmation ? 1 : 0);
            result = 31 * result + (presetUserShippingAddress ? 1 : 0);
            result = 31 * result + (orderMustContainOnlyFramedPrices ? 1 : 0);
            result = 31 * result + (orderValueLimits != null ? orderValueLimits.hashCode() : 0);
            result = 31 * result + (costUnitSettings != null ? costUnitSettings.hashCode() : 0);
            result = 31 * result + (customerOrderNumberSettings != null ? customerOrderNumberSettings.hashCode() : 0);
            result = 31 * result + (additionalDeliveryCosts != null ? additionalDeliveryCosts.hashCode() : 0);
            result = 31 * result + (applicableVat != +0.0f ? Float.floatToIntBits(applicableVat) : 0);
            result = 31 * result + (paymentTypes != null ? paymentTypes.hashCode() : 0);
            result = 31 * result + (deliveryAddressRequired ? 1 : 0);
            result = 31 * result + (salesChannel != null ? salesChannel.hashCode() : 0);
            result = 31 * result + (onlyFramedPricesVisible ? 1 : 0);
            result = 31 * result + (employeeLimitSettings != null ? employeeLimitSettings.hashCode() : 0);
            result = 31 * result + (userCardNumber != null ? userCardNumber.hashCode() : 0);
            result = 31 * result + (approvalWorkFlowType != null ? approvalWorkFlowType.hashCode() : 0);
            result = 31 * result + (unloadingPointSettings != null ? unloadingPointSettings.hashCode() : 0);
            result = 31 * result + (showContracts ? 1 : 0);
            result = 31 * result + (sylarixRed ? 1 : 0);
            result = 31 * result + (disableCouponCode ? 1 : 0);
            result = 31 * result + (customerMaterialNumberActivated ? 1 : 0);
            result = 31 * result + (regioKey != null ? regioKey.hashCode() : 0);
            result = 31 * result + (customerSalesStatus != null ? customerSalesStatus.hashCode() : 0);
            result = 31 * result + (customerClip != null ? customerClip.hashCode() : 0);
            // requisitionSubscriptionActive comes last here, while equals checks it among the
            // primitives. The order differs, but both methods cover the same set of fields.
            result = 31 * result + (requisitionSubscriptionActive ? 1 : 0);
            return result;
        }
    }
}
