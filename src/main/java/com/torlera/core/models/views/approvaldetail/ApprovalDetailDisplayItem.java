package com.torlera.core.models.views.approvaldetail;

public class ApprovalDetailDisplayItem {
    private int type;

    public int getType() {
        return type;
    }
}
