/*
 * Captures RealmList<TabItem?>? as a runtime type so Gson can deserialize tab items.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.TabItem
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmList

class TabItemListTypeToken : TypeToken<RealmList<TabItem?>?>()
