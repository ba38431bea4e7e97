/*
 * Exposes ExemptHunterCredentials.dob as a singleton KMutableProperty1 delegating to the property
 * reference.
 */
package com.talderix.gooutdoors.models

object ExemptHunterDobProperty : kotlin.reflect.KMutableProperty1<com.talderix.gooutdoors.models.ExemptHunterCredentials, kotlin.String?> by com.talderix.gooutdoors.models.ExemptHunterCredentials::dob {

    /**
     * get and set go straight to the receiver's nullable dob field.
     */
    override fun get(receiver: com.talderix.gooutdoors.models.ExemptHunterCredentials): kotlin.String? = receiver.dob

    override fun set(receiver: com.talderix.gooutdoors.models.ExemptHunterCredentials, value: kotlin.String?) {
        receiver.dob = value
    }
}
