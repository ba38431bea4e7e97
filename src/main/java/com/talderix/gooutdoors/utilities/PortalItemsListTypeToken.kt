/*
 * Captures RealmList<PortalItems?> as a Gson TypeToken so the element type survives erasure at
 * runtime.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.PortalItems
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmList

internal class PortalItemsListTypeToken :
    TypeToken<RealmList<PortalItems?>?>()
