package com.torlera.core.models.services;

/**
 * One wiper blade from the wiper finder. The finder names its fields in German.
 */
public class WiperModel {
    private String montageposition;
    private String adaptertyp;
    private String artikelnummer;
    private String produktbezeichnung;
    private String produktbild;

    public String getMontageposition() {
        return montageposition;
    }

    public String getAdaptertyp() {
        return adaptertyp;
    }

    public String getArtikelnummer() {
        return artikelnummer;
    }

    public String getProduktbezeichnung() {
        return produktbezeichnung;
    }

    public String getProduktbild() {
        return produktbild;
    }
}
