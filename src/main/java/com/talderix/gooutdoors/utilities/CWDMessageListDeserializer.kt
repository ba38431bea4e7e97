/*
 * Fixes the element type of RealmListDeserializer to CWDMessage; type is forwarded.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.CWDMessage

class CWDMessageListDeserializer(type: Class<*>) :
    RealmListDeserializer<CWDMessage>(type)
