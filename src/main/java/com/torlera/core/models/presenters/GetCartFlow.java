/*
 * Bundles a shopping-cart response, an encore-actions response and a favorites response with a
 * FlowState marker. Each is set separately through a void setter and stays null until then. equals
 * and hashCode cover all four fields, comparing the responses null-safely through their own equals
 * and the state with ==.
 */
package com.torlera.core.models.presenters;

import com.torlera.core.models.services.EncoreActionsResponse;
import com.torlera.core.models.services.GetFavoritesResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;

public class GetCartFlow {
    private GetShoppingCartResponse getShoppingCartResponse;
    private EncoreActionsResponse encoreActionsResponse;
    private GetFavoritesResponse getFavoritesResponse;
    /**
     * Null until setFlowState runs, so null is a third possible value besides the two enum
     * constants; == in equals suffices because each enum constant is a single object.
     */
    private FlowState flowState;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetCartFlow that = (GetCartFlow) o;

        if (getShoppingCartResponse != null ? !getShoppingCartResponse.equals(that.getShoppingCartResponse) : that.getShoppingCartResponse != null)
            return false;
        if (encoreActionsResponse != null ? !encoreActionsResponse.equals(that.encoreActionsResponse) : that.encoreActionsResponse != null)
            return false;
        if (getFavoritesResponse != null ? !getFavoritesResponse.equals(that.getFavoritesResponse) : that.getFavoritesResponse != null)
            return false;
        return flowState == that.flowState;

    }

    public EncoreActionsResponse getEncoreActionsResponse() {
        return encoreActionsResponse;
    }

    public FlowState getFlowState() {
        return flowState;
    }

    public GetFavoritesResponse getGetFavoritesResponse() {
        return getFavoritesResponse;
    }

    public GetShoppingCartResponse getGetShoppingCartResponse() {
        return getShoppingCartResponse;
    }

    /**
     * An enum's hashCode is the identity hash from Object, so this result is consistent within one
     * run but can differ between runs and should not be stored.
     */
    @Override
    public int hashCode() {
        int result = getShoppingCartResponse != null ? getShoppingCartResponse.hashCode() : 0;
        result = 31 * result + (encoreActionsResponse != null ? encoreActionsResponse.hashCode() : 0);
        result = 31 * result + (getFavoritesResponse != null ? getFavoritesResponse.hashCode() : 0);
        result = 31 * result + (flowState != null ? flowState.hashCode() : 0);
        return result;
    }

    public void setEncoreActionsResponse(EncoreActionsResponse encoreActionsResponse) {
        this.encoreActionsResponse = encoreActionsResponse;
    }

    public void setFlowState(FlowState flowState) {
        this.flowState = flowState;
    }

    public void setGetFavoritesResponse(GetFavoritesResponse getFavoritesResponse) {
        this.getFavoritesResponse = getFavoritesResponse;
    }

    public void setGetShoppingCartResponse(GetShoppingCartResponse getShoppingCartResponse) {
        this.getShoppingCartResponse = getShoppingCartResponse;
    }

    @Override
    public String toString() {
        // Nested responses print through their own toString, and a null field prints as null.
        return "GetCartFlow{" +
                "getShoppingCartResponse=" + getShoppingCartResponse +
                ", encoreActionsResponse=" + encoreActionsResponse +
                ", getFavoritesResponse=" + getFavoritesResponse +
                ", flowState=" + flowState +
                '}';
    }

    /**
     * Declared inside GetCartFlow, so outside code refers to it as GetCartFlow.FlowState; adding a
     * constant needs no change to equals or hashCode.
     */
    public enum FlowState {UNKNOWN_ERROR, REMOVED_ENCORE}
}
