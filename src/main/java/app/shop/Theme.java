package app.shop;

/**
 * The system's light or dark appearance.
 */
public enum Theme {
    LIGHT,
    DARK
}
