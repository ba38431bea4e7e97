/*
 * Turns a JSON object into a RealmDictionary by deserializing each value as clazzT through the
 * Gson context and keying it by the JSON field name.
 */
package com.talderix.gooutdoors.utilities

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.types.RealmDictionary
import java.lang.reflect.Type

open class RealmDictionaryDeserializer<T>(private val clazzT: Class<T>) :
    JsonDeserializer<RealmDictionary<T?>> {
    @Throws(JsonParseException::class)

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    )
            : RealmDictionary<T?> {
        val map: RealmDictionary<T?> = realmDictionaryOf()
        for (entry in json.getAsJsonObject().entrySet()) {
            val item = context?.deserialize<T>(entry.value, clazzT)
            // Values that come back null are dropped, so {"a":{...},"b":null} yields only key a,
            // and a null context leaves the dictionary empty.
            if (item != null) {
                map.putIfAbsent(entry.key, item)
            }
        }
        return map
    }
}
