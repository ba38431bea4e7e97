/*
 * Gson type token for SyncTracker, for APIs that take a Type.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.SyncTracker
import com.google.gson.reflect.TypeToken

class ModelTypeToken: TypeToken<SyncTracker>() {
}
