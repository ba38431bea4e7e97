package app.cards

import android.graphics.drawable.Drawable
import android.view.View

/**
 * A card as its background helper sees it: the card view, its rounded background, and the
 * padding kept around the content for the shadow.
 */
interface CardHolder {
    val background: Drawable?
    val cardView: View

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
}
