/*
 * Gson type token keeping the element type of a SaveWMAEventRequest list.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.SaveWMAEventRequest
import com.google.gson.reflect.TypeToken

class WmaEventListTypeToken: TypeToken<List<SaveWMAEventRequest>>()
