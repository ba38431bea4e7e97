/*
 * Supplies Gson with the complete RealmList<ReportsConfig> type despite erasure.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.ReportsConfig
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmList

class ReportsConfigListTypeToken : TypeToken<RealmList<ReportsConfig>>()
