package com.sytenix

import com.sytenix.internal.jni.CoreGUID

/**
 * A [Guid] is a string that is used to represent globally unique IDs in ArcGIS.
 * This value class wraps the string form of the identifier, converts it to a
 * [CoreGUID] and provides a [Factory] for the [Guid] class.
 *
 * @property guid The string representation of this [Guid].
 */
@JvmInline
public value class Guid internal constructor(private val guid: String) {

    /**
     * A new CoreGUID is built from the string on every read, so this should not be read repeatedly
     * in a hot loop.
     */
    internal val coreGuid: CoreGUID
        get() = CoreGUID(guid)

    /**
     * Returns the wrapped string unchanged, so Guid(s).toString() == s.
     */
    override fun toString(): String = guid

    /**
     * A [GuidFactory] for creating [Guid]s.
     */
    public object Factory : GuidFactory()
}
