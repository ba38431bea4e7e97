/*
 * Renders a page without highlights by running pageRenderCoroutine on the Default dispatcher; the
 * caller suspends until the holder's bitmap is set.
 */
package app.pages

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun pageLoadCoroutine(holder: PdfPageViewHolder, pageIndex: Int) {

    withContext(Dispatchers.Default) {

        pageRenderCoroutine(holder.adapter, pageIndex, holder, null)

    }
}
