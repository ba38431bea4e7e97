/*
 * Binds RealmListDeserializer to InformationType; the type argument is forwarded unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.InformationType

class InformationTypeListDeserializer(type: Class<*>) : RealmListDeserializer<InformationType>(type)
