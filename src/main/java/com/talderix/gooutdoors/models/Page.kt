/*
 * Describes one page as a Realm embedded object persisted through RealmModelCompanion, with title,
 * button, background, cache and URL settings, listItems held in a RealmList and optional
 * parameters. @Transient on exemptRedirectInfo only keeps it out of Java serialization, because
 * the schema excludes a property only for @Ignore or a type Realm cannot store.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

open class Page : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var title: String = ""
    var type: Int? = null
    var listItems: RealmList<ListItem> = realmListOf()
    var name: String? = null
    var pageClass: String? = null
    var parameters: Parameters? = null
    var buttonLabel: String? = null
    var buttonRedirect: String? = null
    var backgroundImage: String? = null
    var cacheOption: String = ""
    var isPDF: Boolean = false
    var url: String? = null

    /** Credentials an exempt hunter entered, handed to the exempt report page it opens. */
    @Transient
    var exemptRedirectInfo: ExemptHunterCredentials? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(Page::class)
}
