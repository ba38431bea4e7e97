/*
 * Binds RealmListDeserializer to ReportsConfig; the type argument is forwarded unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.ReportsConfig

class ReportsConfigListDeserializer(type: Class<*>) : RealmListDeserializer<ReportsConfig>(type)
