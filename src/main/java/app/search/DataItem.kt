package app.search

import android.graphics.RectF
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One match of a PDF text search: the page it is on, where it starts in the page text, the boxes
 * to highlight, the term searched and the snippet of text around it (filled in after the search).
 */
@Parcelize
class DataItem(
    @JvmField val page: Int,
    @JvmField val charOffset: Int,
    @JvmField val highlights: List<RectF>,
    @JvmField val match: String,
    @JvmField var text: String?,
) : Parcelable
