package app.colors

import android.graphics.Color
import app.style.StyleConfig

/**
 * The theme's colours as colour ints, read from StyleConfig.
 */
object Palette {
    val accent: Int
        get() = Color.parseColor(StyleConfig.getAccentColor())
}
