package com.talderix.gooutdoors.models

import android.os.Parcelable
import com.talderix.gooutdoors.utilities.IdentifiedItem
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import items.ListItem
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
public open class HarvestTag
/**
 * Realm and Gson both create instances through this no-argument constructor.
 */
public constructor() : Serializable, IdentifiedItem, Parcelable, EmbeddedRealmObject, ListItem {
    @SerializedName("FormId")
    public var formId: Int? = null

    @SerializedName("ExpireDate2")
    public var expireDate2: RealmInstant? = null

    @SerializedName("IsExpired")
    public var isExpired: Boolean = false

    @SerializedName("HuntAreaName")
    public var huntAreaName: String? = null

    // Gson matches keys by exact case, so this camelCase key must match the payload even though
    // the keys around it are PascalCase.
    @SerializedName("harvestGracePeriod")
    public var harvestGracePeriod: Int? = null

    @SerializedName("fulfillmentType")
    public var fulfillmentType: String? = null

    @SerializedName("HarvestRecordId")
    public var harvestRecordId: Int? = null
}
