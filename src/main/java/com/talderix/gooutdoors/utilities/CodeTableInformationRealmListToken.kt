/*
 * Captures RealmList<CodeTableInformation> as a Gson TypeToken, so the generic type survives
 * erasure at runtime.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.CodeTableInformation
import com.google.gson.reflect.TypeToken

import io.realm.kotlin.types.RealmList

class CodeTableInformationRealmListToken : TypeToken<RealmList<CodeTableInformation>>()
