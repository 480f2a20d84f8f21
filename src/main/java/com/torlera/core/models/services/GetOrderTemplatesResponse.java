/*
 * Read-only list of order templates, each with a sku, name, type, creation date, article strings
 * and Integer counts.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetOrderTemplatesResponse extends IntershopServiceResponse {
    private String statusCode;
    private List<Templates> templates;

    public String getStatusCode() {
        return statusCode;
    }

    public List<Templates> getTemplates() {
        return templates;
    }

    public static class Templates {
        private String sku;
        private String name;
        private String type;
        private String creationDate;
        /**
         * Articles and counts are separate lists; this class does not check that their sizes
         * match.
         */
        private List<String> articles;
        /**
         * Boxed Integer elements may be null, and unboxing a null to int throws
         * NullPointerException.
         */
        private List<Integer> counts;

        public List<String> getArticles() {
            return articles;
        }

        public List<Integer> getCounts() {
            return counts;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getName() {
            return name;
        }

        public String getSku() {
            return sku;
        }

        public String getType() {
            return type;
        }
    }
}
