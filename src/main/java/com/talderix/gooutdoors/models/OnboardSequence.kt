package com.talderix.gooutdoors.models

import B6.c_2
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

/**
 * Embedded: it exists only inside a parent object, never standalone.
 */
open class OnboardSequence : Serializable, EmbeddedRealmObject {

    @c_2("ID")
    var id: String? = null
}
