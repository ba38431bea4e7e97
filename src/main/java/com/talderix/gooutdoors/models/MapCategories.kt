/*
 * Models one map category as an embedded realm object that Gson fills from JSON and that can be
 * passed on as a Serializable.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.talderix.gooutdoors.utilities.ItemWithId
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

// The Realm compiler plugin supplies the managed accessors, the schema companion and equals/hashCode/toString.
public class MapCategories : RealmModelBase(), EmbeddedRealmObject, Serializable, ItemWithId {
    /**
     * The JSON "CategoryName" value doubles as the ItemWithId key; it defaults to an empty string
     * until Gson sets it.
     */
    @SerializedName("CategoryName")
    public override var id: String = ""

    /**
     * Starts as an empty list, so a payload without "PortalItems" leaves an empty list rather than
     * null.
     */
    @SerializedName("PortalItems")
    public var portalItems: RealmList<PortalItems> = realmListOf()

    /**
     * Schema metadata for this class comes from RealmModelCompanion, which the companion delegates
     * to.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(MapCategories::class)
}
