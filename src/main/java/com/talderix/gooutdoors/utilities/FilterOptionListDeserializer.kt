/*
 * Binds RealmListDeserializer to FilterOption, forwarding the constructor's type unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.FilterOption

class FilterOptionListDeserializer(type: Class<*>) : RealmListDeserializer<FilterOption>(type)
