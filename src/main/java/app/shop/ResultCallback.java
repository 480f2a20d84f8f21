package app.shop;

/**
 * Told whether an update, such as the branch download, succeeded.
 */
public interface ResultCallback {

    void onSuccess();

    void onFailure();
}
