/*
 * Shows one PDF page in the binding's image view. renderPage blocks the calling thread while the
 * page and any highlights render on the Default dispatcher, then passes the resulting bitmap to
 * the view. bitmap is lateinit and set by pageRenderCoroutine, so it must not be read before a
 * render finishes.
 */
package app.pages

import android.graphics.Bitmap
import android.graphics.RectF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PhotoViewBinding
import com.davemorrissey.labs.subscaleview.ImageSource
import app.ui.MultiTypeListAdapter
import kotlinx.coroutines.runBlocking

class PdfPageViewHolder(

    val adapter: MultiTypeListAdapter,

    val binding: PhotoViewBinding

) : RecyclerView.ViewHolder(binding.root)  {

    lateinit var bitmap: Bitmap

    /**
     * Read once at construction; its widthPixels sets the width of every bitmap rendered for this
     * holder.
     */
    val displayMetrics: DisplayMetrics = binding.root.context.resources.displayMetrics

    fun renderPage(pageIndex: Int, highlights: List<RectF>?) {

        runBlocking {

            highlightPageCoroutine(this@PdfPageViewHolder, pageIndex, highlights)
        }

        binding.imageView?.setImage(
            ImageSource.bitmap(bitmap)
        )
    }

    companion object {

        const val DEFAULT_POSITION = 0

    }
}
