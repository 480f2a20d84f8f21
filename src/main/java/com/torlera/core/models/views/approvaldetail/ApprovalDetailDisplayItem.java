package com.torlera.core.models.views.approvaldetail;

import java.util.Arrays;
import java.util.List;

public class ApprovalDetailDisplayItem {
    /**
     * The row kinds in the order of ApprovalDetailAdapter's type codes: 0 Heading, 1 Product, 2 Sum,
     * 3 Button, 4 Warn, 5 Detail, 6 Address, 7 Info.
     */
    private static final List<Class<?>> TYPES = Arrays.asList(Heading.class, Product.class, Sum.class,
            Button.class, Warn.class, Detail.class, Address.class, Info.class);

    public int getType() {
        return TYPES.indexOf(getClass());
    }
}
