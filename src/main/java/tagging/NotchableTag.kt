package tagging

import io.realm.kotlin.types.RealmInstant

/**
 * A tag that can be notched; the notched date is handed over when it is.
 */
interface NotchableTag {
    fun setNotchedValue(instant: RealmInstant)
}
