/*
 * Exposes HardCardImage.frontSideImage as a singleton KMutableProperty1 delegating to the property
 * reference.
 */
package com.talderix.gooutdoors.models

object HardCardFrontImageProperty : kotlin.reflect.KMutableProperty1<com.talderix.gooutdoors.models.HardCardImage, kotlin.String?> by com.talderix.gooutdoors.models.HardCardImage::frontSideImage {

    /**
     * get and set access the nullable frontSideImage string directly on the receiver.
     */
    override fun get(receiver: com.talderix.gooutdoors.models.HardCardImage): kotlin.String? = receiver.frontSideImage

    override fun set(receiver: com.talderix.gooutdoors.models.HardCardImage, value: kotlin.String?) {
        receiver.frontSideImage = value
    }
}
