/*
 * Exposes FormType.name as a singleton mutable property reference; get and set read and write the
 * nullable field directly.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal object NameReference : KMutableProperty1<FormType, String?> by FormType::name {
    override val name: String
        get() = "name"

    override fun get(receiver: FormType): String? = receiver.name

    override fun set(receiver: FormType, value: String?) {
        receiver.name = value
    }
}
