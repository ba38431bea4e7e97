/*
 * Fixes RealmListDeserializer's element type to Sorter; type passes straight through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.Sorter

class SorterListDeserializer(type: Class<*>) : RealmListDeserializer<Sorter>(type)
