package com.torlera.core.models.services;

/**
 * Body of the glue finder service. action names the query; the other fields carry the
 * selection made so far, and the paging and sorting of a result list. It extends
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
    private String sortierSpalte;
    private String sortierArt;
    private String vonEntry;
    private String anzahlEntry;
    private String filter;
    public static GlueRequest createMaterialgruppe1() {
        GlueRequest request = new GlueRequest();
        request.action = "materialgruppe1";
        return request;
    }

    public static GlueRequest createMaterial1(String materialgruppe1) {
        GlueRequest request = new GlueRequest();
        request.action = "material1";
        request.materialgruppe1 = materialgruppe1;
        return request;
    }

    public static GlueRequest createMaterialgruppe2(String materialgruppe1, String materialgruppe2) {
        GlueRequest request = new GlueRequest();
        request.action = "materialgruppe2";
        request.materialgruppe1 = materialgruppe1;
        request.materialgruppe2 = materialgruppe2;
        return request;
    }

    public static GlueRequest createMaterial2(String kategorie1, String kategorie2, String option1) {
        GlueRequest request = selection("material2", kategorie1, kategorie2, option1, null);
        return request;
    }

    public static GlueRequest createProperties(String kategorie1, String kategorie2, String option1, String option2) {
        return selection("properties", kategorie1, kategorie2, option1, option2);
    }

    public static GlueRequest createCount(String kategorie1, String kategorie2, String option1, String option2) {
        return selection("count", kategorie1, kategorie2, option1, option2);
    }

    public static GlueRequest createResults(String sortierSpalte, String sortierArt, String vonEntry, String anzahlEntry,
                                            String filter, String kategorie1, String kategorie2, String option1,
                                            String option2) {
        GlueRequest request = selection("results", kategorie1, kategorie2, option1, option2);
        request.sortierSpalte = sortierSpalte;
        request.sortierArt = sortierArt;
        request.vonEntry = vonEntry;
        request.anzahlEntry = anzahlEntry;
        request.filter = filter;
        return request;
    }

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

    public String getAnzahlEntry() {
        return anzahlEntry;
    }

    public String getFilter() {
        return filter;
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

    public String getSortierArt() {
        return sortierArt;
    }

    public String getSortierSpalte() {
        return sortierSpalte;
    }

    public String getVonEntry() {
        return vonEntry;
    }
}
