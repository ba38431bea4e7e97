/*
 * Exposes TabItem.title as a singleton KMutableProperty1 delegating to the property reference.
 */
package com.talderix.gooutdoors.models

object TabItemTitleProperty : kotlin.reflect.KMutableProperty1<com.talderix.gooutdoors.models.TabItem, kotlin.String?> by com.talderix.gooutdoors.models.TabItem::title {

    /**
     * get and set access the nullable title directly.
     */
    override fun get(receiver: com.talderix.gooutdoors.models.TabItem): kotlin.String? = receiver.title

    override fun set(receiver: com.talderix.gooutdoors.models.TabItem, value: kotlin.String?) {
        receiver.title = value
    }
}
