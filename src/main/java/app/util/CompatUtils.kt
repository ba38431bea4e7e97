package app.util

import app.data2.ItemType
import app.data2.PersistentItem
import app.data2.TypeAccessors

object CompatUtils {
    @JvmStatic
    fun currentTimeSeconds(): Long = System.currentTimeMillis() / 1000

    /**
     * The item's value read back as its stored type, or null for a type that has no accessor, so
     * the caller keeps the raw text. A value that does not parse as its type throws.
     */
    @JvmStatic
    fun encodeValue(item: PersistentItem): Any? {
        val accessor = when (item.itemType) {
            ItemType.STRING -> TypeAccessors.forString()
            ItemType.INT -> TypeAccessors.forInt()
            ItemType.DOUBLE -> TypeAccessors.forDouble()
            ItemType.LONG -> TypeAccessors.forLong()
            ItemType.BOOLEAN -> TypeAccessors.forBoolean()
            ItemType.STRING_ARRAY -> TypeAccessors.forStringArray()
            ItemType.JSON_OBJECT -> TypeAccessors.forJsonObject()
            else -> return null
        }
        return accessor.serializer.parseValue(item.value)
    }
}
