/*
 * Holds the segmented-control settings for six sections as a Realm embedded object. Each section
 * is an optional SegmentedControlSettings value, and a section left unset stays null.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class SegmentedControl : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var hunts: SegmentedControlSettings? = null
    var licenses: SegmentedControlSettings? = null
    var awardPermits: SegmentedControlSettings? = null
    var vehicles: SegmentedControlSettings? = null
    var dayPasses: SegmentedControlSettings? = null
    var waterfowlBlinds: SegmentedControlSettings? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(SegmentedControl::class)
}
