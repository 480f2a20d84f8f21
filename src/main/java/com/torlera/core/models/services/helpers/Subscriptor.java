/*
 * Value object naming a person by salutation, first name and last name. Equality and hashing cover
 * all three, and with no setters the values are read-only here.
 */
package com.torlera.core.models.services.helpers;

import java.io.Serializable;

/**
 * The person who created a subscription.
 */
public class Subscriptor implements Serializable {

    private String salutation;
    private String firstName;
    private String lastName;

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means a subclass instance never equals a Subscriptor.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Subscriptor that = (Subscriptor) o;

        // Salutation is checked first, then first and last name. Two nulls count as equal at each
        // step.
        if (salutation != null ? !salutation.equals(that.salutation) : that.salutation != null) {
            return false;
        }
        if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null) {
            return false;
        }
        return lastName != null ? lastName.equals(that.lastName) : that.lastName == null;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSalutation() {
        return salutation;
    }

    @Override
    public int hashCode() {
        // Hashes the three names in the order equals uses, with 31 and null as 0. For example,
        // with only lastName set the result is just its String hash, since the earlier zeros stay
        // zero.
        int result = salutation != null ? salutation.hashCode() : 0;
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        return result;
    }
}
