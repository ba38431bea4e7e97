/*
 * Fixes RealmListDeserializer's element type to HarvestRecordAnswer; type is forwarded unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.HarvestRecordAnswer

class HarvestRecordAnswerListDeserializer(type: Class<*>) : RealmListDeserializer<HarvestRecordAnswer>(type)
