package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.FeaturesID

/**
 * Realm deserializer for FeaturesID:List
 * @see RealmListDeserializer
 */
class FeaturesIDListDeserializer(type: Class<*>) : RealmListDeserializer<FeaturesID>(type)
