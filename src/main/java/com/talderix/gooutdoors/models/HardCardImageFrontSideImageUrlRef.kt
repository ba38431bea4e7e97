/*
 * Returns HardCardImage's mutable frontSideImageUrl property reference through its companion
 * object.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val HardCardImage.Companion.frontSideImageUrl: KMutableProperty1<HardCardImage, String>
    get() {
    return HardCardImage::frontSideImageUrl
    }
