package app.shop;

import com.torlera.core.models.services.LoginResponse;

import java.util.List;

/**
 * Provides utility methods for handling catalog information.
 * This class is used to retrieve catalog names and details from the session data.
 */
public class CatalogHelper {

    /**
     * Retrieves the name of the catalog based on the provided catalog ID.
     * If the catalog ID is null or no catalog matches it, the name of the first catalog in the list is returned.
     * If the catalog ID is provided, the name of the catalog with the matching ID is returned.
     *
     * @param catalogId The ID of the catalog for which the name is to be retrieved.
     * @return The name of the catalog, or null if no catalog is found or if the session data is not available.
     */
    public static String getCatalogName(String catalogId) {
        if (!SessionState.hasSession()) {
            return null;
        }

        // Assumes a login response and user exist whenever a session exists.
        List<LoginResponse.Catalog> catalogs = SessionState.getLoginResponse().getUser().getCatalogs();

        String catalogName = null;

        // A null or empty catalog list gives null whatever ID is passed.
        if (catalogs != null && catalogs.size() > 0) {
            // The first catalog is the default when the ID is null or matches no catalog.
            catalogName = catalogs.get(0).getName();

            if (catalogId != null) {
                for (LoginResponse.Catalog catalog : catalogs) {
                    // The first catalog with a matching ID wins, so duplicate IDs resolve to the
                    // earliest one.
                    if (catalogId.equals(catalog.getId())) {
                        catalogName = catalog.getName();
                        break;
                    }
                }
            }
        }

        return catalogName;
    }

    /**
     * Retrieves the first catalog from the user's catalogs.
     * This method is used to access the first catalog in the catalog list.
     *
     * @return The first catalog in the list of catalogs, or null if no catalogs are available or if the session data is not available.
     */
    public static LoginResponse.Catalog getFirstCatalog() {
        if (!SessionState.hasSession()) {
            return null;
        }

        // Same session assumption as getCatalogName: login response and user must not be null.
        List<LoginResponse.Catalog> catalogs = SessionState.getLoginResponse().getUser().getCatalogs();

        if (catalogs != null && catalogs.size() > 0) {
            return catalogs.get(0);
        } else {
            return null;
        }
    }
}
