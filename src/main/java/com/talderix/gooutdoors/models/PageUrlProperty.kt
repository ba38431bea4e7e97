/*
 * Exposes Page.url as a singleton KMutableProperty1 delegating to the property reference.
 */
package com.talderix.gooutdoors.models

object PageUrlProperty : kotlin.reflect.KMutableProperty1<com.talderix.gooutdoors.models.Page, kotlin.String?> by com.talderix.gooutdoors.models.Page::url {

    /**
     * get and set access the nullable url directly.
     */
    override fun get(receiver: com.talderix.gooutdoors.models.Page): kotlin.String? = receiver.url

    override fun set(receiver: com.talderix.gooutdoors.models.Page, value: kotlin.String?) {
        receiver.url = value
    }
}
