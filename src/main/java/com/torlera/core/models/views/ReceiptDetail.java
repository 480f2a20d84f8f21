package com.torlera.core.models.views;

import java.util.List;

/**
 * Models a receipt detail view: info text, payment and download labels, a download icon and URL, a
 * payment-button flag, and a list of detail rows. Detail rows share an icon and a title.
 * DetailWithSubtitle adds one line of text, and DetailWithSummaryItems adds a list of title, value
 * and style triples. One List of Detail can therefore mix all three kinds, and a reader tells them
 * apart with instanceof. Every setter returns this.
 */
public class ReceiptDetail {
    private String infoText;
    private String paymentLabel;
    private String downloadLabel;
    private String downloadIcon;
    private String downloadUrl;
    /**
     * Typed as a List of Detail so both subclasses fit in it. The reference is stored as given,
     * not copied.
     */
    private List<Detail> details;
    /**
     * Defaults to false, so the payment button counts as disabled unless
     * setPaymentButtonEnabled(true) is called.
     */
    private boolean paymentButtonEnabled;

    public String getInfoText() {
        return infoText;
    }

    public String getPaymentLabel() {
        return paymentLabel;
    }

    public String getDownloadLabel() {
        return downloadLabel;
    }

    public String getDownloadIcon() {
        return downloadIcon;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public boolean isPaymentButtonEnabled() {
        return paymentButtonEnabled;
    }

    public ReceiptDetail setInfoText(String infoText) {
        this.infoText = infoText;
        return this;
    }

    public ReceiptDetail setPaymentLabel(String paymentLabel) {
        this.paymentLabel = paymentLabel;
        return this;
    }

    public ReceiptDetail setDownloadLabel(String downloadLabel) {
        this.downloadLabel = downloadLabel;
        return this;
    }

    public ReceiptDetail setDownloadIcon(String downloadIcon) {
        this.downloadIcon = downloadIcon;
        return this;
    }

    public ReceiptDetail setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public ReceiptDetail setDetails(List<Detail> details) {
        this.details = details;
        return this;
    }

    public ReceiptDetail setPaymentButtonEnabled(boolean paymentButtonEnabled) {
        this.paymentButtonEnabled = paymentButtonEnabled;
        return this;
    }

    /**
     * Base row type. Its setters return Detail, so on a subclass, call setSubtitle or
     * setSummaryItems before setIcon and setTitle in a chain. In the other order the result is
     * typed Detail, and the subclass setter no longer compiles without a cast.
     */
    public static class Detail {
        private String icon;
        private String title;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public Detail setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Detail setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * One line of a summary block. Style is a free string that nothing here checks against a fixed
     * set.
     */
    public static class SummaryItem {
        private String title;
        private String value;
        private String style;

        public String getTitle() {
            return title;
        }

        public SummaryItem setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getValue() {
            return value;
        }

        public SummaryItem setValue(String value) {
            this.value = value;
            return this;
        }

        public String getStyle() {
            return style;
        }

        public SummaryItem setStyle(String style) {
            this.style = style;
            return this;
        }
    }

    public static class DetailWithSubtitle extends Detail {
        private String subtitle;

        public String getSubtitle() {
            return subtitle;
        }

        public DetailWithSubtitle setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }
    }

    public static class DetailWithSummaryItems extends Detail {
        /**
         * Null until set, and stored as the list given, so the caller and this row share the same
         * list.
         */
        private List<SummaryItem> summaryItems;

        public List<SummaryItem> getSummaryItems() {
            return summaryItems;
        }

        public DetailWithSummaryItems setSummaryItems(List<SummaryItem> summaryItems) {
            this.summaryItems = summaryItems;
            return this;
        }
    }
}
