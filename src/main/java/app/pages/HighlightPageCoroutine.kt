/*
 * Renders a page with optional highlight rectangles by running pageRenderCoroutine on the Default
 * dispatcher, suspending the caller until the holder's bitmap is set.
 */
package app.pages

import android.graphics.RectF
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun highlightPageCoroutine(holder: PdfPageViewHolder, pageIndex: Int, highlights: List<RectF>?) {

    withContext(Dispatchers.Default) {

        pageRenderCoroutine(holder.adapter, pageIndex, holder, highlights)

    }
}
