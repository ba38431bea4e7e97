/*
 * Fixes RealmDictionaryDeserializer's value type to HarvestSort, accepting only
 * Class<HarvestSort>.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.HarvestSort

class HarvestSortDictionaryDeserializer(type: Class<HarvestSort>) : RealmDictionaryDeserializer<HarvestSort>(type)
