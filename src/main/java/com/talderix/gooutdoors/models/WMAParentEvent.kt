/*
 * Models a tree of locations in which each node holds its own events and its child nodes, read
 * from JSON through Gson and stored through Realm. Lookups walk the tree depth-first and match
 * nodes by location name. After Gson fills a node, gsonPostProcess replaces null lists with empty
 * ones so the recursive walks can iterate them.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.talderix.gooutdoors.utilities.GsonPostProcessable
import com.talderix.gooutdoors.utilities.IdentifiedItem
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.Serializable

open class WMAParentEvent() : GsonPostProcessable, Serializable, RealmModelBase(), RealmObject, IdentifiedItem {

    @SerializedName("Events")
    var events: RealmList<WMAEvent> = realmListOf()

    @SerializedName("Children")
    var childEvents: RealmList<WMAParentEvent> = realmListOf()

    @PrimaryKey
    @SerializedName("LocationID")
    override var id: Int = 0

    @SerializedName("LocationName")
    var locationName: String = ""

    @Index
    @SerializedName("LocationParentID")
    var parentLocationId: Int = 0

    @SerializedName("EventsCount")
    var eventsCount: Int = 0

    /**
     * Calls the no-argument constructor first, so the field defaults are set before each argument
     * overwrites them.
     */
    constructor(
        events: RealmList<WMAEvent>,
        childEvents: RealmList<WMAParentEvent>,
        id: Int,
        locationName: String,
        parentLocationId: Int,
        eventsCount: Int
    ) : this() {
        this.events = events
        this.childEvents = childEvents
        this.id = id
        this.locationName = locationName
        this.parentLocationId = parentLocationId
        this.eventsCount = eventsCount
    }

    /** Events of the node with the given name and all its descendants, searched recursively. */
    fun findEventsFromParentName(name: String): List<WMAEvent> {
        val allEvents: List<WMAEvent>
        // A name match returns the whole subtree's events and stops descending there. Otherwise
        // the children's results are joined, so same-named nodes in separate branches each add
        // their events, and no match gives an empty list.
        if (locationName == name) {
            allEvents = getAllEvents()
        } else {
            val found = ArrayList<WMAEvent>()
            for (child in childEvents) {
                found.addAll(child.findEventsFromParentName(name))
            }
            allEvents = found
        }
        return allEvents
    }

    /** Events of this node followed by those of every descendant. */
    fun getAllEvents(): List<WMAEvent> {
        val list = ArrayList<WMAEvent>()
        list.addAll(events)
        for (child in childEvents) {
            list.addAll(child.getAllEvents())
        }
        return list
    }

    /** Path of nodes from this one down to the node with the given name, or null if none matches. */
    fun getPathFromParentName(name: String, currentPath: List<WMAParentEvent> = emptyList()): List<WMAParentEvent>? {
        // Plus builds a new list, so sibling branches never see each other's nodes. For example,
        // searching "C" from A, whose child B holds C, yields [A, B, C].
        val list = currentPath + this
        if (locationName == name) {
            return list
        }
        // The first match in child order wins, and later siblings are not searched.
        for (child in childEvents) {
            val pathFromParentName = child.getPathFromParentName(name, list)
            if (pathFromParentName != null) {
                return pathFromParentName
            }
        }
        return null
    }

    override fun gsonPostProcess() {
        // Gson can leave these null despite the non-null declarations.
        if (events == null) {
            events = realmListOf()
        }
        if (childEvents == null) {
            childEvents = realmListOf()
        }
    }

    /**
     * Passes this class and its id property to RealmModelCompanion, which supplies the Realm
     * companion members.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(WMAParentEvent::class, WMAParentEvent::id)
}
