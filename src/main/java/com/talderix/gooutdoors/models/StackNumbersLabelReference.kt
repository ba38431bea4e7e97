/*
 * Exposes StackTag.stackNumbersLabel as a public singleton mutable property reference; get and set
 * pass null through unchanged.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public object StackNumbersLabelReference : KMutableProperty1<StackTag, String?> by StackTag::stackNumbersLabel {
    override val name: String
        get() = "stackNumbersLabel"

    override fun get(receiver: StackTag): String? = receiver.stackNumbersLabel

    override fun set(receiver: StackTag, value: String?) {
        receiver.stackNumbersLabel = value
    }
}
