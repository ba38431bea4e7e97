/*
 * Exposes Updates.allowRestrictedAccessOnNetwork as a singleton KMutableProperty1 delegating to
 * the property reference.
 */
package com.talderix.gooutdoors.models

object UpdatesAllowRestrictedAccessProperty : kotlin.reflect.KMutableProperty1<com.talderix.gooutdoors.models.Updates, kotlin.Boolean> by com.talderix.gooutdoors.models.Updates::allowRestrictedAccessOnNetwork {

    override fun get(receiver: com.talderix.gooutdoors.models.Updates): kotlin.Boolean = receiver.allowRestrictedAccessOnNetwork

    /**
     * Writes the non-null Boolean directly onto the receiver.
     */
    override fun set(receiver: com.talderix.gooutdoors.models.Updates, value: kotlin.Boolean) {
        receiver.allowRestrictedAccessOnNetwork = value
    }
}
