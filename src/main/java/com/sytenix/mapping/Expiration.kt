package com.sytenix.mapping

import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreExpiration
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Defines an expiration.
 */
public class Expiration internal constructor(internal val coreExpiration: CoreExpiration) {

    /**
     * Wraps a CoreExpiration in the public Expiration through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreExpiration, Expiration>(::Expiration)

    /**
     * Caches the converted instant. A null date is not cached, so each read then queries the core
     * object again.
     */
    private var _dateTime: Instant? = null
    /** The date and time of the expiration, cached after the first read. */
    public val dateTime: Instant?
        get() = _dateTime ?: coreExpiration.dateTime?.getInstant().also { _dateTime = it }

    /** The text message of the expiration. */
    public val message: String
        get() = coreExpiration.message

    /** Type of the expiration. */
    public val type: ExpirationType
        get() = ExpirationType.Factory.convertToPublic(coreExpiration.type)

    /** Indicates whether it is expired. */
    public val isExpired: Boolean
        get() = coreExpiration.isExpired
}
