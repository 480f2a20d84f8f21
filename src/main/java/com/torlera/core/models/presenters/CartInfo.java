/*
 * Holds three boolean flags in one mutable object whose setters return this for chaining. Equality
 * and hash cover all three flags, so two instances with the same flag values are interchangeable
 * as map keys.
 */
package com.torlera.core.models.presenters;

public class CartInfo
{
    // <editor-fold defaultstate="collapsed" desc="[----------MEMBERS----------]">
    private boolean showContinueButton;
    private boolean createOrderTemplatesAvailable;
    private boolean removeEncoreArticleFromCart;
    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="[----------OVERRIDES / GETTER / SETTER----------]">
    //region
    @Override public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CartInfo cartInfo = (CartInfo) o;

        // The flags are primitives, so != compares them directly; each defaults to false, so any
        // two freshly created instances are equal.
        if (showContinueButton != cartInfo.showContinueButton) return false;
        if (createOrderTemplatesAvailable != cartInfo.createOrderTemplatesAvailable) return false;
        return removeEncoreArticleFromCart == cartInfo.removeEncoreArticleFromCart;

    }

    @Override public int hashCode()
    {
        // Each flag maps to 1 or 0 and is folded in with 31. Only showContinueButton true gives 1,
        // 31, 961; all three true gives 1, 32, 993; all false gives 0.
        int result = (showContinueButton ? 1 : 0);
        result = 31 * result + (createOrderTemplatesAvailable ? 1 : 0);
        result = 31 * result + (removeEncoreArticleFromCart ? 1 : 0);
        return result;
    }

    public boolean isCreateOrderTemplatesAvailable()
    {
        return createOrderTemplatesAvailable;
    }

    public boolean isRemoveEncoreArticleFromCart()
    {
        return removeEncoreArticleFromCart;
    }

    public boolean isShowContinueButton()
    {
        return showContinueButton;
    }

    /**
     * Returning this allows new
     * CartInfo().setShowContinueButton(true).setRemoveEncoreArticleFromCart(false) in one
     * expression.
     */
    public CartInfo setCreateOrderTemplatesAvailable(boolean createOrderTemplatesAvailable)
    {
        this.createOrderTemplatesAvailable = createOrderTemplatesAvailable;
        return this;
    }

    public CartInfo setRemoveEncoreArticleFromCart(boolean removeEncoreArticleFromCart)
    {
        this.removeEncoreArticleFromCart = removeEncoreArticleFromCart;
        return this;
    }

    public CartInfo setShowContinueButton(boolean showContinueButton)
    {
        this.showContinueButton = showContinueButton;
        return this;
    }

    //endregion
    // </editor-fold>

    @Override public String toString()
    {
        return "CartInfo{" +
            "showContinueButton=" + showContinueButton +
            ", createOrderTemplatesAvailable=" + createOrderTemplatesAvailable +
            ", removeEncoreArticleFromCart=" + removeEncoreArticleFromCart +
            '}';
    }
}
