package com.torlera.core.models.usecases;

import java.util.List;

public class ScanQueueSplitResult {
    private List<Object> scannedItems;
    private List<Object> scannedEans;
    private List<Object> scannedArticleNumbers;

    public List<Object> getScannedItems() {
        return scannedItems;
    }

    public List<Object> getScannedEans() {
        return scannedEans;
    }

    public List<Object> getScannedArticleNumbers() {
        return scannedArticleNumbers;
    }
}
