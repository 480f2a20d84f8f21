/*
 * Checks whether the device currently has a connected network.
 */
package platform;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

import app.contracts.NetworkChecker;

/**
 * Asks the ConnectivityManager whether the active network is connected.
 */
public class AndroidNetworkChecker implements NetworkChecker {

    private final Context context;

    @Inject
    public AndroidNetworkChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Having no ConnectivityManager and having no active network both end in false.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
