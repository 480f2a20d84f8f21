package app.shop;

/**
 * Told whether the shop's ERP accepted or rejected the new session.
 */
public interface ErpSessionListener {

    void onAccept();

    void onReject();
}
