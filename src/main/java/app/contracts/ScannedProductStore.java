package app.contracts;

import com.torlera.core.models.database.ScannedProduct;

/**
 * Lists ScannedProduct records and tests for presence or emptiness.
 */
public interface ScannedProductStore {

    ScannedProduct[] getAll();

    boolean contains(ScannedProduct product);

    boolean isEmpty();
}
