/*
 * Gives Gson the RealmList<Page?>? type for reading page lists despite erasure.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.Page
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmList

class PageListTypeToken : TypeToken<RealmList<Page?>?>()
