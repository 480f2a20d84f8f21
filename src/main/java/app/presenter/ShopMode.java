/*
 * Five shop modes; this enum attaches no values or behaviour to them.
 */
package app.presenter;

public enum ShopMode {
    DEFAULT, SYLARIX24, SYLARIX24_CHECKOUT_GUIDE, BUYBOX, BUYBOX_LOGIN_CREDENTIALS
}
