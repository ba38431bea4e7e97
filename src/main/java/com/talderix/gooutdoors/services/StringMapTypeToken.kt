/*
 * Gson type token for a string-keyed map with values of any type.
 */
package com.talderix.gooutdoors.services

import com.google.gson.reflect.TypeToken

class StringMapTypeToken: TypeToken<Map<String, *>>()
