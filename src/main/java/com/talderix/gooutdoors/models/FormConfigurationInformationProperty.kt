/*
 * Exposes GetFormConfigurationResponse.formInformation as a singleton KMutableProperty1 whose
 * members delegate to the property reference.
 */
package com.talderix.gooutdoors.models

object FormConfigurationInformationProperty : kotlin.reflect.KMutableProperty1<com.talderix.gooutdoors.models.GetFormConfigurationResponse, com.talderix.gooutdoors.models.FormInformation?> by com.talderix.gooutdoors.models.GetFormConfigurationResponse::formInformation {

    override fun get(receiver: com.talderix.gooutdoors.models.GetFormConfigurationResponse): com.talderix.gooutdoors.models.FormInformation? = receiver.formInformation

    /**
     * Assigns the nullable FormInformation directly, so passing null clears the response's form
     * information.
     */
    override fun set(receiver: com.talderix.gooutdoors.models.GetFormConfigurationResponse, value: com.talderix.gooutdoors.models.FormInformation?) {
        receiver.formInformation = value
    }
}
