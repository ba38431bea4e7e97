package app.pdftext

import android.graphics.RectF
import app.search.TextLine
import com.talderix.pdfium.PdfiumSDK

/**
 * The matches of [query] in the text of one page, case ignored: one TextLine per match, with the
 * index of its first character and the boxes the SDK gives for its characters.
 */
class PdfPageText(@JvmField val pageIndex: Int, query: String, sdk: PdfiumSDK) {
    @JvmField
    val lines = ArrayList<TextLine>()

    init {
        val textPtr = sdk.textPages[pageIndex]?.takeIf { PdfiumSDK.isValidPointer(it) } ?: sdk.loadTextPage(pageIndex)
        val count = sdk.nativeTextCountChars(textPtr)
        if (count > 0 && query.isNotEmpty()) {
            val chars = ShortArray(count + 1)
            val written = sdk.nativeTextGetText(textPtr, 0, count, chars)
            val text = String(CharArray(maxOf(written - 1, 0)) { chars[it].toInt().toChar() })
            var index = text.indexOf(query, ignoreCase = true)
            while (index >= 0) {
                val rects = ArrayList<RectF>()
                for (i in 0 until sdk.nativeTextCountRects(textPtr, index, query.length)) {
                    rects.add(sdk.nativeTextGetRect(textPtr, i))
                }
                lines.add(TextLine(index, rects))
                index = text.indexOf(query, index + query.length, ignoreCase = true)
            }
        }
    }
}
