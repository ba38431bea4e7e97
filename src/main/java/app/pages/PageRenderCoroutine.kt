/*
 * Renders one PDF page into a bitmap as wide as the display. When highlights are given, it paints
 * them as merged translucent yellow blocks. The adapter's viewModel must be a PdfiumSDK, or the
 * cast throws. Its pages map caches the native page pointer per index and supplies the page sizes
 * in pixels and points, while the pixels themselves come from its PdfRenderer. The finished bitmap
 * is stored in holder.bitmap, which PdfPageViewHolder then displays.
 */
package app.pages

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import app.ui.MultiTypeListAdapter
import com.talderix.pdfium.PdfiumSDK
import kotlin.math.absoluteValue
import kotlin.math.min

suspend fun pageRenderCoroutine(adapter: MultiTypeListAdapter, pageIndex: Int, holder: PdfPageViewHolder, highlights: List<RectF>?) {

    val pdfiumSDK = adapter.viewModel as PdfiumSDK

    // The native page is loaded only on a cache miss, and the pointer is stored back so later
    // renders reuse it.
    val pagePtr = pdfiumSDK.pages[pageIndex] ?: pdfiumSDK.nativeLoadPage(pdfiumSDK.documentPtr, pageIndex)

    pdfiumSDK.pages.put(pageIndex, pagePtr)

    pdfiumSDK.ensurePage(pageIndex)

    val pageWidth = pdfiumSDK.pages[pageIndex]?.let { pointer -> pdfiumSDK.nativeGetPageWidthPixel(pointer, pdfiumSDK.dpi) } ?: 0

    val pageHeight = pdfiumSDK.pages[pageIndex]?.let { pointer -> pdfiumSDK.nativeGetPageHeightPixel(pointer, pdfiumSDK.dpi) } ?: 0

    val displayWidth = holder.displayMetrics.widthPixels

    // Keeps the page's aspect ratio at display width. For example, a 1700x2200-pixel page on a
    // 1080-pixel-wide display gives 1080/1700*2200 = 1397.6, truncated to 1397 rows.
    val displayHeight = (displayWidth / pageWidth.toFloat() * pageHeight).toInt()

    val pageWidthPt = pdfiumSDK.pages[pageIndex]?.let(pdfiumSDK::nativeGetPageWidthPoint) ?: 0f

    val pageHeightPt = pdfiumSDK.pages[pageIndex]?.let(pdfiumSDK::nativeGetPageHeightPoint) ?: 0f

    // With no renderer, nothing is drawn and the new bitmap stays transparent.
    val page = pdfiumSDK.renderer?.openPage(pageIndex)

    val bitmap = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.ARGB_8888)

    // With no clip and no transform, PdfRenderer scales the page to fill the whole bitmap.
    page?.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

    // PdfRenderer allows only one open page at a time, so the page is closed straight after
    // rendering.
    page?.close()

    holder.bitmap = bitmap

    if (!highlights.isNullOrEmpty()) {

        val bitmap = holder.bitmap

        Canvas(bitmap).apply {

            val paint = Paint().apply {
                color = Color.YELLOW
                alpha = 128
                style = Paint.Style.FILL
            }

            // The left and top edges scale separately by the display-to-point ratios on each axis,
            // while width and height use the smaller ratio. For example, with a 612x792 pt page on
            // 1080x1397, a 50 pt wide rect at x 100 spans about 176.5 to 264.7.
            val scaledRects = highlights.map { rect ->
                val scale = min((displayWidth / pageWidthPt), (displayHeight/ pageHeightPt))
                RectF().apply {
                    left = rect.left * (displayWidth / pageWidthPt)
                    top = rect.top * (displayHeight / pageHeightPt)
                    right = rect.left * (displayWidth / pageWidthPt) + scale * rect.width()
                    bottom = rect.top * (displayHeight / pageHeightPt) + scale * rect.height()
                }
            }

            val centerY = displayHeight / 2f

            // Mirrors each rect about the bitmap's horizontal centre, so y becomes displayHeight -
            // y, and swaps the two edges so top stays smaller. For example, with height 1397,
            // 100..150 becomes 1247..1297.
            val flippedRects = scaledRects.map { rect ->
                RectF(
                    rect.left,
                    centerY - rect.bottom + centerY, // flipped top
                    rect.right,
                    centerY - rect.top + centerY     // flipped bottom
                )
            }

            // groups rectangles that lie within 30 pixels of a rectangle already in a column
            val stack = java.util.ArrayList<MutableList<RectF>>()

            for (rect in flippedRects) {

                var added = false

                columns@ for (column in stack) {

                    if (column.isNotEmpty()) {

                        for (other in column) {

                            val left = if (other.left <= rect.left) other else rect

                            val right = if (other.left > rect.left) other else rect

                            // The gap is from the right edge of the rect that starts further left
                            // to the left edge of the other. For example, 0..100 and 120..200 give
                            // 20 and join. Because the absolute value is tested, an overlap deeper
                            // than 30 pixels also fails.
                            if ((right.left - left.right).absoluteValue <= 30f) {
                                column.add(rect)
                                added = true
                                // A rect joins the first column where any member is close enough
                                // and is not compared with later columns.
                                break@columns
                            }
                        }
                    }
                }

                if (!added) {
                    stack.add(mutableListOf(rect))
                }
            }

            // Each column becomes the bounding box of its rects with non-zero area. Taking min and
            // max of both edges also handles rects whose edges are reversed.
            val columnRects = stack.map { column ->

                if (column.isNotEmpty()) {

                    var left = Float.POSITIVE_INFINITY

                    var top = Float.POSITIVE_INFINITY

                    var right = Float.NEGATIVE_INFINITY

                    var bottom = Float.NEGATIVE_INFINITY

                    for (rect in column) {

                        val width = rect.width()

                        val height = rect.height()

                        if ((width * height).absoluteValue > 0.0f) {

                            left = minOf(left, minOf(rect.left, rect.right))

                            top = minOf(top, minOf(rect.top, rect.bottom))

                            right = maxOf(right, maxOf(rect.left, rect.right))

                            bottom = maxOf(bottom, maxOf(rect.top, rect.bottom))
                        }
                    }

                    RectF(left, top, right, bottom)

                } else {
                    null
                }
            }

            for(rect in columnRects) {

                rect?.let { drawRect(rect, paint) }
            }
        }

        holder.bitmap = bitmap
    }
}
