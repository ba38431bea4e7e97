/*
 * Yields a writable reflective reference to HardCardImage.id, the same for every receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val HardCardImage.`HardCardImageIdProperty`: KMutableProperty1<HardCardImage, Int>
  get()  =  HardCardImage::id
