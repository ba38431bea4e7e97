package com.talderix.gooutdoors.utilities

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

/**
 * Keeps Gson away from the fields Realm's compiler plugin adds to model classes (the object
 * reference and companion fields named io_realm_kotlin_*), which are not part of any JSON form.
 */
class FormExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean = f.name.startsWith("io_realm_kotlin_")

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
