/*
 * Bundles what a scan queue split produced: the scanned item models, plus two string lists holding
 * EANs and article numbers. The constructor keeps the list references it is given, so the caller
 * still shares those lists.
 */
package com.torlera.core.models.usecases;

import com.torlera.core.models.presenters.MultiScanItem;
import java.util.List;

public class ScanQueueSplitResult {
    private List<MultiScanItem> scannedItems;
    private List<String> scannedEans;
    private List<String> scannedArticleNumbers;

    public ScanQueueSplitResult(List<MultiScanItem> scannedItems, List<String> scannedEans, List<String> scannedArticleNumbers) {
        this.scannedItems = scannedItems;
        this.scannedEans = scannedEans;
        this.scannedArticleNumbers = scannedArticleNumbers;
    }

    public List<MultiScanItem> getScannedItems() {
        return scannedItems;
    }

    public List<String> getScannedEans() {
        return scannedEans;
    }

    public List<String> getScannedArticleNumbers() {
        return scannedArticleNumbers;
    }
}
