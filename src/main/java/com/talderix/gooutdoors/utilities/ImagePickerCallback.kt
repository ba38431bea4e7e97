package com.talderix.gooutdoors.utilities

/**
 * A screen that takes the file path of the picture picked or taken through CameraGalleryPicker.
 */
interface ImagePickerCallback {
    fun onImagePicked(path: String)
}
