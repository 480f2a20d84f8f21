package app.contracts;

/**
 * The style's colours as hex strings, looked up when asked.
 */
public interface ThemeColors {

    String disabledColor();
    String primaryColor();
    String accentColor();
    String availableColor();
    String negativeColor();
    String notOnStockColor();
    String defaultTextColor();
    String positiveColor();
    String notAvailableColor();
    String fewOnStockColor();
}
