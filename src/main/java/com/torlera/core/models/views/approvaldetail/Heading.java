/*
 * Heading row of the approval detail list, with type code 0, holding one heading string.
 */
package com.torlera.core.models.views.approvaldetail;

public class Heading extends ApprovalDetailDisplayItem {
    private String heading;

    public String getHeading() {
        return heading;
    }

    public Heading setHeading(String heading) {
        this.heading = heading;
        return this;
    }
}
