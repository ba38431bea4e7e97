package brazeactions

import org.json.JSONObject

/**
 * The JSON of one Braze action step; args are the non-null entries of its "args" array.
 */
data class ActionData(val json: JSONObject) {
    val args: List<Any> by lazy {
        val array = json.optJSONArray("args") ?: return@lazy emptyList<Any>()
        (0 until array.length()).filter { !array.isNull(it) }.map { array.get(it) }
    }
}
