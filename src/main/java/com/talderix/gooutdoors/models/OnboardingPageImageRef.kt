/*
 * Mutable property reference for OnboardingPage.image; set requires a non-null String, so null
 * throws instead of clearing the image.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object OnboardingPageImageRef : MutablePropertyReference1Impl(
    OnboardingPage::class.java, "image", "getImage()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OnboardingPage).image
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as OnboardingPage).image = value as String
    }
}
