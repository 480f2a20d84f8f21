/*
 * Declares contract screen calls for titles, hints, details, the contract list with its flags, and
 * open, close and refresh hooks.
 */
package app.ui;

import com.torlera.core.models.views.ContractItem;

import java.util.List;

public interface ContractView {
    void showContractTitle(String confirmMessage);
    void showContractHint(String confirmMessage, String loginRequired);
    void showContractDetail(String itemName, String itemValue);
    /**
     * The two booleans sit side by side, so swapping active and frozen compiles.
     */
    void showContractItems(List<ContractItem> contracts, String name, boolean active, boolean frozen, String streetHouse);
    void showContractEmpty();
    void showContractNote(String expirationDate);
    void clearContracts();
    void hideContracts();

    void onContractOpen();
    void onContractClose();
    void onContractRefresh();
}
