/*
 * Handles the documents screen: opening an item reports to the tracker and hands the item's URL to
 * the message view, and screen tracking reports the name "Documents".
 */
package app.presenter;

import com.torlera.core.models.views.DocumentDisplayItem;

import app.remote.Analytics;

import app.ui.MessageView;
import javax.inject.Inject;

public class DocumentsPresenter implements DocumentsView {

    private final Analytics tracker;
    private final MessageView documentNavigator;

    @Inject
    public DocumentsPresenter(Analytics tracker, MessageView documentNavigator) {
        this.tracker = tracker;
        this.documentNavigator = documentNavigator;
    }

    /**
     * The tracker always gets the fixed position 8, whatever item is opened, before the item's URL
     * is shown.
     */
    @Override
    public void openDocument(DocumentDisplayItem documentDisplayItem) {
        int position = 8;
        tracker.removeItem(position);
        documentNavigator.showMessage(documentDisplayItem.getUrl());
    }

    @Override
    public void trackScreen() {
        tracker.applyCoupons("Documents");
    }

}
