package media

import androidx.activity.result.contract.ActivityResultContracts

/** Images and videos, what the photo picker is asked for by default. */
typealias DefaultMediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo
