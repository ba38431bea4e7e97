/*
 * Keeps float and integer copies of the drawable's bounds in step; updateBounds brings both to the
 * current bounds, less any compat inset.
 */
package app.shapes

import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A card's rounded background. With compat padding the drawn area is inset by the shadow padding.
 */
abstract class RoundedBackground(var radius: Float) : Drawable() {
    var padding = 0f
    var useCompatPadding = false
    var preventCornerOverlap = true
    val boundsF = RectF()
    val boundsI = Rect()

    fun updateBounds(bounds: Rect?) {
        // A null argument falls back to the drawable's own bounds.
        val b = bounds ?: getBounds()
        boundsF.set(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat())
        boundsI.set(b)
        if (useCompatPadding) {
            val vInset = ShadowPadding.verticalPadding(padding, radius, preventCornerOverlap)
            val hInset = ShadowPadding.horizontalPadding(padding, radius, preventCornerOverlap)
            // Insets are rounded up. With padding 4, radius 0 and corner overlap prevention on,
            // the vertical inset is 6 and the horizontal inset 4, so the area shrinks by 4 at each
            // side and 6 at top and bottom.
            boundsI.inset(Math.ceil(hInset.toDouble()).toInt(), Math.ceil(vInset.toDouble()).toInt())
            boundsF.set(boundsI)
        }
    }
}
