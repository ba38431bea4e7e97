package app.search

import android.graphics.RectF

/** A match found in one page's text: the index of its first character and its boxes on the page. */
class TextLine(@JvmField val charIndex: Int, @JvmField val rects: List<RectF>)
