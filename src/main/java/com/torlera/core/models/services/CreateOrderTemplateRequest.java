/*
 * Request to create an order template with a name, a description and a list of articles, each an
 * EAN with a count. The request and its Articles setters both return this, so a template can be
 * built in one chained expression.
 */
package com.torlera.core.models.services;

import java.util.List;

public class CreateOrderTemplateRequest extends IntershopServiceRequest {
    private String name;
    private String description;
    private List<Articles> articles;

    public CreateOrderTemplateRequest setArticles(List<Articles> articles) {
        this.articles = articles;
        return this;
    }

    public CreateOrderTemplateRequest setDescription(String description) {
        this.description = description;
        return this;
    }

    public CreateOrderTemplateRequest setName(String name) {
        this.name = name;
        return this;
    }

    public static class Articles {
        private String ean;
        /**
         * No check on count; zero or negative values are stored as given.
         */
        private int count;

        public Articles setCount(int count) {
            this.count = count;
            return this;
        }

        public Articles setEan(String ean) {
            this.ean = ean;
            return this;
        }
    }
}
