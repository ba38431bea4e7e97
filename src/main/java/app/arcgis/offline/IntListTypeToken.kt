/*
 * Captures the generic List<Int> type so Gson can deserialize integer lists.
 */
package app.arcgis.offline

import com.google.gson.reflect.TypeToken

class IntListTypeToken : TypeToken<List<Int>>() {}
