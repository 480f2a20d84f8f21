/*
 * One product of the glue finder, with artikelnummer, produktname, produktbild, inhaltsgewicht and
 * farbe as read-only strings. Like GlueOptionsResponse, it stands outside the service response
 * hierarchy.
 */
package com.torlera.core.models.services;

public class GlueProductResponse {
    private String artikelnummer;
    private String produktname;
    private String produktbild;
    private String inhaltsgewicht;
    private String farbe;

    public String getArtikelnummer() {
        return artikelnummer;
    }

    public String getFarbe() {
        return farbe;
    }

    public String getInhaltsgewicht() {
        return inhaltsgewicht;
    }

    public String getProduktbild() {
        return produktbild;
    }

    public String getProduktname() {
        return produktname;
    }
}
