/*
 * Captures RealmDictionary<Int> as a Gson TypeToken, so its value type survives erasure.
 */
package com.talderix.gooutdoors.utilities

import com.google.gson.reflect.TypeToken

import io.realm.kotlin.types.RealmDictionary

class IntegerDictionaryToken : TypeToken<RealmDictionary<Int>>()
