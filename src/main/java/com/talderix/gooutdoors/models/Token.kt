/*
 * An embedded Realm object holding two required strings, value and vec. The no-argument
 * constructor delegates with empty strings, which gives Realm a parameterless way to create
 * instances.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

public open class Token : RealmModelBase, EmbeddedRealmObject, Serializable {
    public constructor(value: String, vec: String) {
	    this.value = value
	    this.vec = vec
    }

    public constructor() : this("", "")

    public var value: String
    public var vec: String

    companion object : RealmObjectCompanion by RealmModelCompanion(Token::class)
}
