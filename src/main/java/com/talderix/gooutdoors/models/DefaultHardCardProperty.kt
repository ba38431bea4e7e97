/*
 * Wraps Customer's isDefaultHardCard flag in one shared KMutableProperty1 object whose get and set
 * read and write the field directly.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

object DefaultHardCardProperty : KMutableProperty1<Customer, Boolean> by Customer::isDefaultHardCard {
    /**
     * A fixed string, so the name never comes from the delegate.
     */
    override val name: String
        get() = "isDefaultHardCard"

    override fun get(receiver: Customer): Boolean {
        return receiver.isDefaultHardCard
    }

    override fun set(receiver: Customer, value: Boolean) {
        receiver.isDefaultHardCard = value
    }
}
