/*
 * Describes one order template in an overview by its type, id, name, creation date and article
 * count, all as strings. Setters return this, so an entry can be built in one chain, and no value
 * is validated.
 */
package com.torlera.core.models.views;

public class OrderTemplatesOverviewDisplayItem {
    private String type;
    private String templateId;
    private String templateName;
    private String creationDate;
    /**
     * A string rather than a number, so the count must already be in its final text form when it
     * is set. Nothing here counts articles.
     */
    private String articleCount;

    public String getType() {
        return type;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getArticleCount() {
        return articleCount;
    }

    public OrderTemplatesOverviewDisplayItem setType(String type) {
        this.type = type;
        return this;
    }

    public OrderTemplatesOverviewDisplayItem setTemplateId(String templateId) {
        this.templateId = templateId;
        return this;
    }

    public OrderTemplatesOverviewDisplayItem setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    public OrderTemplatesOverviewDisplayItem setCreationDate(String creationDate) {
        this.creationDate = creationDate;
        return this;
    }

    public OrderTemplatesOverviewDisplayItem setArticleCount(String articleCount) {
        this.articleCount = articleCount;
        return this;
    }
}
