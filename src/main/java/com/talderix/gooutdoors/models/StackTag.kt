package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

open class StackTag : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var licenseTypeId: RealmList<String> = realmListOf()
    var showTotalNumber: Boolean = false
    var stackNumbersLabel: String? = null
    var stackNoAvailableTitle: String = ""
    var showStackedLabel: Boolean = false
    var showNotchedNumber: Boolean = false
    var stackNoAvailableNotice: String? = null
    var showAvailableNumber: Boolean = false
    var splitByOrderItemId: Boolean = false
    var showAllNotchedTags: Boolean = false

    /**
     * stackNumbersLabel followed by the counts of [tag]'s stack that the show flags switch on:
     * notched, total and available, in that order, joined by " / ". Null without a label or tag.
     */
    fun getLabelFormatted(tag: HarvestTag?): String? {
        val label = stackNumbersLabel ?: return null
        if (tag == null) return null
        val numbers = listOfNotNull(
            if (showNotchedNumber) tag.stackNotchedCount else null,
            if (showTotalNumber) tag.stackTotal else null,
            if (showAvailableNumber) tag.stackTotal - tag.stackNotchedCount else null)
        return if (numbers.isEmpty()) label else "$label ${numbers.joinToString(" / ")}"
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(StackTag::class)
}
