package com.talderix.gooutdoors.models

/**
 * A model known by an id, which each subclass types for itself.
 */
abstract class IdentifiedModel : RealmModelBase() {
    abstract val id: Any
}
