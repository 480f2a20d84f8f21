package app.cart;

import app.shop.AppConfig;

public class PdfUrlBuilder {

    public static String buildPdfUrl(String url) {
        // url is appended as given, so any "{domainMM}" inside it is replaced by the host too.
        String pdfUrl = "https://{domainMM}/mobile/service/index.php/pdfview?url=" + url;
        return pdfUrl.replace("{domainMM}", AppConfig.getEservHost());
    }

}
