/*
 * Binds RealmListDeserializer to Module; the type argument is forwarded unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.Module

class ModuleListDeserializer(type: Class<*>) : RealmListDeserializer<Module>(type)
