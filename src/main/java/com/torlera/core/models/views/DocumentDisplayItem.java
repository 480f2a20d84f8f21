/*
 * Chained-setter holder for one document entry: an int type code, a name and a URL, each setter
 * returning the same instance.
 */
package com.torlera.core.models.views;

public class DocumentDisplayItem {
    /**
     * Defaults to 0 when setType is never called. This class attaches no meaning to the codes.
     */
    private int type;
    private String name;
    private String url;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public DocumentDisplayItem setType(int type) {
        this.type = type;
        return this;
    }

    public DocumentDisplayItem setName(String name) {
        this.name = name;
        return this;
    }

    public DocumentDisplayItem setUrl(String url) {
        this.url = url;
        return this;
    }
}
