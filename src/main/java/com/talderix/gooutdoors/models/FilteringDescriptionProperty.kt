/*
 * Wraps Filtering's nullable description in one shared KMutableProperty1 object; get and set
 * access the field directly, and null passes through unchanged.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

object FilteringDescriptionProperty : KMutableProperty1<Filtering, String?> by Filtering::description {
    override val name: String
        get() = "description"

    override fun get(receiver: Filtering): String? {
        return receiver.description
    }

    override fun set(receiver: Filtering, value: String?) {
        receiver.description = value
    }
}
