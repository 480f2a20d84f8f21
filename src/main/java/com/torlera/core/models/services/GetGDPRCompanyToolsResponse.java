/*
 * Serializable GDPR tool catalogue made of a version number and five lists of tools grouped by
 * category. Each Tool has a key, a label and an attRelevant flag. Tool is Serializable too, so
 * nested tools don't block Java serialization of the response.
 */
package com.torlera.core.models.services;

import java.io.Serializable;
import java.util.List;

public class GetGDPRCompanyToolsResponse implements Serializable {
    /**
     * Primitive int, so 0 is returned when no version was filled in.
     */
    private int version;
    private List<Tool> technicallyEssential;
    private List<Tool> analytics;
    private List<Tool> comfortPersonalization;
    private List<Tool> feedback;
    private List<Tool> remarketing;

    public List<Tool> getAnalytics() {
        return analytics;
    }

    public List<Tool> getComfortPersonalization() {
        return comfortPersonalization;
    }

    public List<Tool> getFeedback() {
        return feedback;
    }

    public List<Tool> getRemarketing() {
        return remarketing;
    }

    public List<Tool> getTechnicallyEssential() {
        return technicallyEssential;
    }

    public int getVersion() {
        return version;
    }

    public static class Tool implements Serializable {
        private String toolKey;
        private String label;
        /**
         * Primitive boolean, so a missing value reads as false.
         */
        private boolean attRelevant;

        public String getLabel() {
            return label;
        }

        public String getToolKey() {
            return toolKey;
        }

        public boolean isAttRelevant() {
            return attRelevant;
        }
    }
}
