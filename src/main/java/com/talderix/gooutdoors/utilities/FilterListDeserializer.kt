/*
 * Fixes RealmListDeserializer's element type to Filter; type passes straight through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.Filter

class FilterListDeserializer(type: Class<*>) : RealmListDeserializer<Filter>(type)
