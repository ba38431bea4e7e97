/*
 * Gives Gson the full RealmList<AppEnvironment> type for JSON conversion.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.AppEnvironment

import io.realm.kotlin.types.RealmList

class AppEnvironmentListType : com.google.gson.reflect.TypeToken<RealmList<AppEnvironment>>()
