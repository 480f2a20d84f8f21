/*
 * Supplies theme color strings for the ThemeColors contract by forwarding each call to a static
 * StyleConfig lookup; it holds no state, so separate instances answer alike.
 */
package app.analytics;

import android.annotation.SuppressLint;

import app.contracts.ThemeColors;

import app.style.StyleConfig;
import javax.inject.Inject;

public class StyleResources implements ThemeColors {
    @Inject
    public StyleResources() {
    }



    @Override
    public String disabledColor() {
        // Unlike most colors here, the disabled and default text colors are looked up by a style
        // key, "generalStyle" and "defaultText".
        return StyleConfig.getDisabledColor("generalStyle");
    }

   /**
    * Turns off the lint ResourceType check for this method; its body returns a String from
    * StyleConfig.
    */
   @SuppressLint("ResourceType")
    @Override
    public String primaryColor() {
        return StyleConfig.getPrimaryColor();
    }

    @Override
    public String accentColor() {
        return StyleConfig.getAccentColor();
    }

    @Override
    public String availableColor() {
        return StyleConfig.getAvailableColor();
    }

    @Override
    public String negativeColor() {
        return StyleConfig.getNegativeColor();
    }

    @Override
    public String notOnStockColor() {
        return StyleConfig.getNotOnStockColor();
    }

    @Override
    public String defaultTextColor() {
        return StyleConfig.getTextColor("defaultText");
    }

    @Override
    public String positiveColor() {
        return StyleConfig.getPositiveColor();
    }

    @Override
    public String notAvailableColor() {
        return StyleConfig.getNotAvailableColor();
    }

    @Override
    public String fewOnStockColor() {
        return StyleConfig.getFewOnStockColor();
    }
}
