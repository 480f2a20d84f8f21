/*
 * Option lists of the glue finder: one string list per choice, with names matching fields of
 * GlueRequest. It does not extend IntershopServiceResponse and carries no status code. Only
 * getters exist, and a list that was never filled stays null rather than empty.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GlueOptionsResponse {
    private List<String> material1;
    private List<String> material2;
    private List<String> materialgruppe1;
    private List<String> materialgruppe2;
    private List<String> temperatur;
    private List<String> fixierung;
    private List<String> spaltfuellung;
    private List<String> flaechen;
    private List<String> elastizitaet;

    public List<String> getElastizitaet() {
        return elastizitaet;
    }

    public List<String> getFixierung() {
        return fixierung;
    }

    public List<String> getFlaechen() {
        return flaechen;
    }

    public List<String> getMaterial1() {
        return material1;
    }

    public List<String> getMaterial2() {
        return material2;
    }

    public List<String> getMaterialgruppe1() {
        return materialgruppe1;
    }

    public List<String> getMaterialgruppe2() {
        return materialgruppe2;
    }

    public List<String> getSpaltfuellung() {
        return spaltfuellung;
    }

    public List<String> getTemperatur() {
        return temperatur;
    }
}
