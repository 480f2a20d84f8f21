package app.cart;

import android.net.Uri;

import app.shop.AppConfig;

public class PdfUrlBuilder {

    public static String buildPdfUrl(String url) {
        // Any "{domainMM}" inside url is replaced by the host too. url is then encoded as one query
        // value, so a query string of its own stays part of it.
        String pdfUrl = "https://{domainMM}/mobile/service/index.php/pdfview?url=" + Uri.encode(url.replace("{domainMM}", AppConfig.getEservHost()));
        return pdfUrl.replace("{domainMM}", AppConfig.getEservHost());
    }

}
