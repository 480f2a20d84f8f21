/*
 * Enlarges a view's touch area by installing a TouchDelegate on its parent, with the extra margin
 * given in dp.
 */
package app.ui.helpers

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View

fun View.increaseHitArea(extraPaddingDp: Float) {
  // Converted with the system display metrics, e.g. 8 dp at density 2.0 gives 16 px; toInt drops
  // any fraction.
  val extraPaddingPx = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      extraPaddingDp,
      Resources.getSystem().displayMetrics
  ).toInt()

  val parentView = parent as View
  // Posting to the parent delays measuring until after layout, so getHitRect sees laid-out bounds;
  // the cast requires the parent to be a View.
  parentView.post { expandTouchDelegate(this, extraPaddingPx, parent = parentView) }
}

private fun expandTouchDelegate(view: View, padding: Int, parent: View) {
  val rect = Rect()
  view.getHitRect(rect)

  // Each side grows by the padding, e.g. 16 px turns a 40×40 rect into 72×72.
  rect.top -= padding
  rect.left -= padding
  rect.bottom += padding
  rect.right += padding

  // Replaces any delegate the parent already had.
  parent.touchDelegate = TouchDelegate(rect, view)
}
