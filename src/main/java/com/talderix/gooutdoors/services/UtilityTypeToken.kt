/*
 * Gson type token for SerializableLocation, for APIs that take a Type.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.utilities.SerializableLocation
import com.google.gson.reflect.TypeToken

class UtilityTypeToken: TypeToken<SerializableLocation>() {
}
