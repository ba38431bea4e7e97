/*
 * Saves a bitmap as a JPEG attachment on the current identify result. It shows popup progress on
 * Main first, then compresses and uploads, and finally hands the outcome to AttachmentLoader on
 * Main.
 */
package app.arcgis.offline

import android.graphics.Bitmap
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref.BooleanRef

class ThumbnailSaver(private val path: String, private val fragment: PopUpFragment, private val bitmap: Bitmap) {
    suspend fun save() {
        // A path such as "/pics/photo.png" gives "photo", which is stored as "photo.jpg".
        val name = path.substringAfterLast('/').substringBeforeLast('.')
        val result = BooleanRef()
        withContext(Dispatchers.Main) {
            ShowPopUpProgressContinuation(fragment, null).invokeSuspend(Unit)
        }
        ByteArrayOutputStream().apply {
            // The bitmap is compressed at JPEG quality 25 out of 100 to keep the attachment small.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 25, this)
            val identifyResult = fragment.viewModel.identifyResult
            // With no identify result, result stays false and the failure toast follows.
            identifyResult?.let {
                result.element = fragment.arcGISFragmentViewModel.addAttachment(it, "$name.jpg", "image/jpg", toByteArray(), fragment.webMapFlag)
            }
        }
        withContext(Dispatchers.Main) {
            AttachmentLoader(fragment, result).load()
        }
    }
}
