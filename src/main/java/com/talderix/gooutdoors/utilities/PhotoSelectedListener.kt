package com.talderix.gooutdoors.utilities

/** A screen that takes the file path of a photo picked through CameraGalleryPicker. */
interface PhotoSelectedListener {
    fun onPhotoSelected(path: String)
}
