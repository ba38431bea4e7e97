/*
 * Captures RealmList<TabsSettings?>? for Gson, whose type arguments would otherwise be erased.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.TabsSettings
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmList

class TabsSettingsListTypeToken : TypeToken<RealmList<TabsSettings?>?>()
