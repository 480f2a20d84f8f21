/*
 * Subclasses IconicsDrawable only so that every setter returns IconBuilder, which lets calls chain
 * without casts. It also adds alias names, each forwarding to one underlying setter. Nothing is
 * copied: each call changes this drawable and returns it, and build and buildDrawable hand back
 * the same object.
 */
package icons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

/**
 * An icon of the brand's icon font as a drawable, with the builder names the screens use.
 * Sizes are in dp.
 */
public class IconBuilder extends IconicsDrawable {

    public IconBuilder(Context context) {
        super(context);
    }

    public IconBuilder(Context context, IIcon icon) {
        super(context, icon);
    }

    public IconBuilder(Context context, String icon) {
        super(context, icon);
    }

    /**
     * Overridden with a narrower return type; the aliases below rely on these overrides to keep
     * returning IconBuilder.
     */
    @Override
    public IconBuilder icon(IIcon icon) {
        super.icon(icon);
        return this;
    }

    @Override
    public IconBuilder icon(String icon) {
        super.icon(icon);
        return this;
    }

    /**
     * setIcon, name, source and withSource all behave exactly like icon(IIcon).
     */
    public IconBuilder setIcon(IIcon icon) {
        return icon(icon);
    }

    public IconBuilder name(IIcon icon) {
        return icon(icon);
    }

    public IconBuilder source(IIcon icon) {
        return icon(icon);
    }

    public IconBuilder withSource(IIcon icon) {
        return icon(icon);
    }

    public IconBuilder iconName(String icon) {
        return icon(icon);
    }

    public IconBuilder withName(String icon) {
        return icon(icon);
    }

    @Override
    public IconBuilder color(int color) {
        super.color(color);
        return this;
    }

    public IconBuilder setColor(int color) {
        return color(color);
    }

    public IconBuilder withColor(int color) {
        return color(color);
    }

    /**
     * setColor, withColor and setTintColor take a colour value, not a resource id.
     */
    public IconBuilder setTintColor(int color) {
        return color(color);
    }

    /**
     * Takes per-state colours, so the icon follows the state of the view it is drawn in.
     */
    public IconBuilder setTint(ColorStateList colors) {
        color(colors);
        return this;
    }

    @Override
    public IconBuilder colorRes(int colorRes) {
        super.colorRes(colorRes);
        return this;
    }

    public IconBuilder setColorResource(int colorRes) {
        return colorRes(colorRes);
    }

    public IconBuilder setTintRes(int colorRes) {
        return colorRes(colorRes);
    }

    /**
     * tint takes a colour resource id, as setTintRes and setColorResource do, not a colour value.
     */
    public IconBuilder tint(int colorRes) {
        return colorRes(colorRes);
    }

    @Override
    public IconBuilder sizeDp(int size) {
        super.sizeDp(size);
        return this;
    }

    /**
     * size, setSize and withSize are in dp; setIconSize, setWidth, setHeight and setPadding take
     * pixels.
     */
    public IconBuilder size(int size) {
        return sizeDp(size);
    }

    public IconBuilder setSize(int size) {
        return sizeDp(size);
    }

    public IconBuilder withSize(int size) {
        return sizeDp(size);
    }

    public IconBuilder setIconSize(int sizePx) {
        sizePx(sizePx);
        return this;
    }

    public IconBuilder setWidth(int widthPx) {
        sizePxX(widthPx);
        return this;
    }

    public IconBuilder setHeight(int heightPx) {
        sizePxY(heightPx);
        return this;
    }

    public IconBuilder setPadding(int paddingPx) {
        paddingPx(paddingPx);
        return this;
    }

    public IconBuilder setStrokeWidth(int widthPx) {
        contourWidthPx(widthPx);
        return this;
    }

    public IconBuilder setStrokeColor(int color) {
        contourColor(color);
        return this;
    }

    /**
     * A shadow below the icon, as deep as the elevation.
     */
    public IconBuilder setElevation(int elevationPx) {
        // Example: 8 px gives a shadow of radius 8, shifted 4 px down and not sideways, in a fixed
        // colour.
        shadowPx(elevationPx, 0, elevationPx / 2f, 0x42000000);
        return this;
    }

    @Override
    public IconBuilder paddingDp(int padding) {
        super.paddingDp(padding);
        return this;
    }

    @Override
    public IconBuilder backgroundColor(int color) {
        super.backgroundColor(color);
        return this;
    }

    public IconBuilder build() {
        return this;
    }

    /**
     * Finishes the icon in the given colour resource.
     */
    public Drawable buildDrawable(int colorRes) {
        // Applies the colour resource last and returns this builder typed as a plain Drawable.
        return colorRes(colorRes);
    }
}
