/*
 * Keeps the nested row list type so Gson can deserialize it despite type erasure.
 */
package com.talderix.gooutdoors.models

import com.google.gson.reflect.TypeToken

object RowListTypeToken: TypeToken<List<List<GalteZoFormatter>>>() {}
