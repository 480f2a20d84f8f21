/*
 * Integer constants used as the main, detail and filter menu identifiers.
 */
package layoutids;

/**
 * Resource identifiers.
 */
public final class MenuIds {
	public static final int menuMainId = 2131493032;

	public static final int menuDetailId = 2131493064;

	public static final int menuFilterId = 2131493258;
}
