package access

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

/**
 * The MIME type a picker intent is given for a media type; images and videos together have
 * none, so the intent asks for every type.
 */
object EntryPointAccessor {

    @JvmStatic
    fun mimeTypeOf(input: PickVisualMedia.VisualMediaType): String? = when (input) {
        is PickVisualMedia.ImageOnly -> "image/*"
        is PickVisualMedia.VideoOnly -> "video/*"
        is PickVisualMedia.SingleMimeType -> input.mimeType
        is PickVisualMedia.ImageAndVideo -> null
        else -> null
    }
}
