package app.common

import android.content.Context
import app.sylarix.ui.ViewUtils

/**
 * Vibrates the device once for the given milliseconds.
 */
fun Context.vibrate(millis: Long) = ViewUtils.vibrate(this, millis)
