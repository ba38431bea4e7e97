/*
 * Gson fills formIDs from the "FormIDs" JSON array; toRealmObject copies it into a new
 * AvailableFormIDs as a RealmList.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.toRealmList

data class GetFormIDsResponse(
    @SerializedName("FormIDs")
    val formIDs: List<Int>,
){
    fun toRealmObject(): AvailableFormIDs {
        val ds = AvailableFormIDs()
        ds.formIDs = formIDs.toRealmList()
        return ds
    }
}
