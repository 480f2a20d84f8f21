package resources;

/**
 * Icon sizes in dp.
 */
public final class Sizes {

    public static final int icon = 24;
}
