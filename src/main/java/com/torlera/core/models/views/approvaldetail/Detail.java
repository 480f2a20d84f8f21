/*
 * Title-and-detail text row of the approval detail list; the base class's type list gives it code
 * 5. Its setters return this.
 */
package com.torlera.core.models.views.approvaldetail;

public class Detail extends ApprovalDetailDisplayItem {
    private String title;
    private String detail;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public Detail setTitle(String title) {
        this.title = title;
        return this;
    }

    public Detail setDetail(String detail) {
        this.detail = detail;
        return this;
    }
}
