/*
 * Holds the outcome of creating a shop order: a status code with its message, three separate URL
 * fields and one mail value, all read through getters.
 */
package com.torlera.core.models.services;

public class CreateShopOrderResponse extends IntershopServiceResponse {
    /**
     * No field has a setter, so each stays null until filled from outside this class.
     */
    private String statusCode;
    private String statusMessage;
    private String computopUrl;
    private String cicUrl;
    private String fiservUrl;
    private String mail1;

    public String getCicUrl() {
        return cicUrl;
    }

    public String getComputopUrl() {
        return computopUrl;
    }

    public String getFiservUrl() {
        return fiservUrl;
    }

    public String getMail1() {
        return mail1;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
