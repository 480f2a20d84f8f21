/*
 * Builds glue finder queries through static factories. Each factory sets action plus only the
 * fields its step uses and leaves the rest null. The first three factories fill materialgruppe1
 * and materialgruppe2. createMaterial2, createProperties, createCount and createResults go through
 * selection and fill kategorie1, kategorie2, option1 and option2, and only createResults adds the
 * five property filters. With no setters, the factories are the only way to fill a request, apart
 * from the implicit constructor, which yields an all-null one.
 */
package com.torlera.core.models.services;

/**
 * Body of the glue finder service. action names the query; the other fields carry the
 * selection made so far, and the property filters of a result list (null: not restricted). It extends
 * MobileManagementServiceRequest so that ApiClient fills the {company} and {locale_language}
 * placeholders of the finder URL.
 */
public class GlueRequest extends MobileManagementServiceRequest {
    private String action;
    private String materialgruppe1;
    private String materialgruppe2;
    private String kategorie1;
    private String kategorie2;
    private String option1;
    private String option2;
    private String temperatur;
    private String fixierung;
    private String spaltfuellung;
    private String flaechen;
    private String elastizitaet;
    /**
     * The starting query: only action is set, so every selection field is null.
     */
    public static GlueRequest createMaterialgruppe1() {
        GlueRequest request = new GlueRequest();
        request.action = "materialgruppe1";
        return request;
    }

    /**
     * Carries the chosen materialgruppe1; materialgruppe2 and the kategorie and option fields stay
     * null.
     */
    public static GlueRequest createMaterial1(String materialgruppe1) {
        GlueRequest request = new GlueRequest();
        request.action = "material1";
        request.materialgruppe1 = materialgruppe1;
        return request;
    }

    /**
     * Carries both groups; for example, arguments "a" and "b" give action materialgruppe2 with
     * materialgruppe1 "a" and materialgruppe2 "b", while kategorie, option and filter fields stay
     * null.
     */
    public static GlueRequest createMaterialgruppe2(String materialgruppe1, String materialgruppe2) {
        GlueRequest request = new GlueRequest();
        request.action = "materialgruppe2";
        request.materialgruppe1 = materialgruppe1;
        request.materialgruppe2 = materialgruppe2;
        return request;
    }

    public static GlueRequest createMaterial2(String kategorie1, String kategorie2, String option1) {
        // option2 is passed as null, so this step sends only the first option.
        GlueRequest request = selection("material2", kategorie1, kategorie2, option1, null);
        return request;
    }

    /**
     * Fills the same four fields as createCount; only the action string differs.
     */
    public static GlueRequest createProperties(String kategorie1, String kategorie2, String option1, String option2) {
        return selection("properties", kategorie1, kategorie2, option1, option2);
    }

    /**
     * Same selection as createProperties under the action "count".
     */
    public static GlueRequest createCount(String kategorie1, String kategorie2, String option1, String option2) {
        return selection("count", kategorie1, kategorie2, option1, option2);
    }

    public static GlueRequest createResults(String kategorie1, String kategorie2, String option1, String option2,
                                            String temperatur, String fixierung, String spaltfuellung, String flaechen,
                                            String elastizitaet) {
        // Starts from selection and then sets the five filters as given. For example, temperatur
        // "x" with the other four null sets only temperatur.
        GlueRequest request = selection("results", kategorie1, kategorie2, option1, option2);
        request.temperatur = temperatur;
        request.fixierung = fixierung;
        request.spaltfuellung = spaltfuellung;
        request.flaechen = flaechen;
        request.elastizitaet = elastizitaet;
        return request;
    }

    /**
     * Shared builder for the kategorie and option steps. Each call creates a fresh instance, so
     * requests never share state, and the materialgruppe fields and filters stay null.
     */
    private static GlueRequest selection(String action, String kategorie1, String kategorie2, String option1,
                                         String option2) {
        GlueRequest request = new GlueRequest();
        request.action = action;
        request.kategorie1 = kategorie1;
        request.kategorie2 = kategorie2;
        request.option1 = option1;
        request.option2 = option2;
        return request;
    }

    public String getAction() {
        return action;
    }

    public String getFlaechen() {
        return flaechen;
    }

    public String getElastizitaet() {
        return elastizitaet;
    }

    public String getKategorie1() {
        return kategorie1;
    }

    public String getKategorie2() {
        return kategorie2;
    }

    public String getMaterialgruppe1() {
        return materialgruppe1;
    }

    public String getMaterialgruppe2() {
        return materialgruppe2;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getFixierung() {
        return fixierung;
    }

    public String getTemperatur() {
        return temperatur;
    }

    public String getSpaltfuellung() {
        return spaltfuellung;
    }
}
