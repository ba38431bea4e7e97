/*
 * Binds the module property of Config as a mutable property reference, so generic code can read
 * and write it through an untyped receiver cast to Config.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ConfigModuleAccessor : MutablePropertyReference1Impl(
    Config::class,
    "module",
    "getModule()Lio/realm/kotlin/types/RealmList;",
) {
    override operator fun get(receiver: Any?): Any = (receiver as Config).module

    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as Config).module = `value` as RealmList<com.talderix.gooutdoors.models.Module>
    }
}
