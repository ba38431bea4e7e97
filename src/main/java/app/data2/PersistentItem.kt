/*
 * Holds one stored key/value entry with its type code, an optional expiry and an optional
 * timestamp. It converts the entry to a ContentValues row for a content store, and it gives value
 * equality across all five fields.
 */
package app.data2

import android.content.ContentValues
import app.util3.AppHelpers

class PersistentItem(
    val key: String,
    val value: String,
    var expiry: Expiry?,
    var timestamp: Long?,
    val itemType: ItemType
) {
    /**
     * A null expiry or timestamp leaves that column out of the values entirely rather than writing
     * null. The expiry is stored as the result of expiryTime(), not as the object itself.
     */
    fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put("key", key)
            put("value", value)
            put("type", itemType.code)
            if (expiry != null) put("expiry", expiry?.expiryTime())
            if (timestamp != null) put("timestamp", timestamp)
        }
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is PersistentItem) {
            return false
        }
        if (key != obj.key) {
            return false
        }
        if (this.value != obj.value) {
            return false
        }
        if (this.expiry != obj.expiry) {
            return false
        }
        return this.timestamp == obj.timestamp && this.itemType == obj.itemType
    }

    override fun hashCode(): Int {
        // Mixes in every field that equals compares, and each null field adds 0, so two equal
        // items always produce the same hash.
        val keyValueHash = AppHelpers.hashCombine(this.key.hashCode() * 31, 31, this.value)
        val expiry = expiry
        val hashCode = (keyValueHash + if (expiry == null) 0 else expiry.hashCode()) * 31
        val timestamp = this.timestamp
        return (hashCode + (if (timestamp != null) timestamp.hashCode() else 0)) * 31 + this.itemType.hashCode()
    }

    override fun toString(): String {
        return "PersistentItem(key=" + this.key + ", value=" + this.value + ", expiry=" + this.expiry + ", timestamp=" + this.timestamp + ", type=" + this.itemType + ")"
    }
}
