/*
 * Request body naming the competition to activate by its int id; it extends
 * MobileManagementServiceRequest.
 */
package com.torlera.core.models.services;

public class ActivateCompetitionRequest extends MobileManagementServiceRequest {
    private int competitionID;

    public ActivateCompetitionRequest(int competitionID) {
        this.competitionID = competitionID;
    }

    public int getCompetitionID() {
        return competitionID;
    }
}
