/*
 * Binds RealmListDeserializer to String elements; the type argument passes straight through.
 */
package com.talderix.gooutdoors.utilities

class StringListDeserializer(type: Class<*>) : RealmListDeserializer<String>(type)
