/*
 * Carries the generic type RealmList<ListItem> so Gson can deserialize JSON into it.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.ListItem
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmList

class ListItemListTypeToken : TypeToken<RealmList<ListItem>>() {}
