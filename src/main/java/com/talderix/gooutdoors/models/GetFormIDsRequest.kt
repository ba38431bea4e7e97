/*
 * Request body whose category IDs Gson serializes under the CategoryIDs key.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName

data class GetFormIDsRequest(@SerializedName("CategoryIDs") val categoryIDs: List<Int>) {}
