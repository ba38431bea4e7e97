/*
 * Binds RealmListDeserializer to AppEnvironment; the type argument is forwarded unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.AppEnvironment

class AppEnvironmentListDeserializer(type: Class<*>) : RealmListDeserializer<AppEnvironment>(type)
