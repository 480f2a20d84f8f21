package app.shop;

import com.torlera.core.models.presenters.MultiScanItem;
import com.torlera.core.models.presenters.PositionMetaData;
import com.torlera.core.models.usecases.ScanQueueSplitResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads the multiscan queue. Each entry has a source prefix: "A" an EAN, "C" an article number,
 * "K" a CODE_128 "article;amount", "B" a CODE_39 cost center with "///" and its cost unit type, or
 * "TEXT-" and a position text. A "B" entry is no item; its position data holds for the items
 * scanned after it.
 */
public class ScanQueueParser {

    @Inject
    public ScanQueueParser() {
    }

    public ScanQueueSplitResult splitScanQueue(List<String> queue) {
        List<MultiScanItem> items = new ArrayList<>();
        List<String> eans = new ArrayList<>();
        List<String> articleNumbers = new ArrayList<>();
        PositionMetaData positionMetaData = new PositionMetaData();
        for (String entry : queue) {
            if (entry == null || entry.length() < 2) {
                continue;
            }
            char prefix = entry.charAt(0);
            String value = entry.substring(1);
            if (prefix == 'B') {
                positionMetaData = new PositionMetaData().setFromPositionMetaData(positionMetaData);
                if (value.startsWith("TEXT-")) {
                    positionMetaData.setPositionText(value.substring(5));
                } else {
                    String[] parts = value.split("///", 2);
                    positionMetaData.setCostCenter(parts[0]);
                    if (parts.length > 1) {
                        positionMetaData.setCostUnitType(parts[1]);
                    }
                }
                continue;
            }
            MultiScanItem item = new MultiScanItem().setPositionMetaData(positionMetaData).setAmount(1);
            if (prefix == 'C') {
                item.setArticleNumber(value);
                articleNumbers.add(value);
            } else if (prefix == 'K') {
                String[] parts = value.split(";");
                item.setArticleNumber(parts[0]);
                if (parts.length > 1) {
                    try {
                        item.setAmount(Integer.parseInt(parts[1].trim()));
                    } catch (NumberFormatException e) {
                        // keep the default amount of 1
                    }
                }
                articleNumbers.add(parts[0]);
            } else {
                // "A", or an entry stored without a prefix
                String ean = prefix == 'A' ? value : entry;
                item.setEan(ean);
                eans.add(ean);
            }
            items.add(item);
        }
        return new ScanQueueSplitResult(items, eans, articleNumbers);
    }
}
