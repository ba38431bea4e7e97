package com.sytenix.internal.io

import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A class that can provide a serializer with a resource while the Mutex is locked. This is helpful
 * if one needs to use a class during the deserialization whose access needs to be serialized.
 */
internal abstract class LockableStringSerializer<S, R : Any> : KSerializer<S> {
    /**
     * Resource accessed during [deserialize].
     */
    lateinit var resource: R

    /**
     * Lock that needs to be locked to access [resource] during [deserialize].
     */
    val lock = Mutex()

    /**
     * Overridden [KSerializer] descriptor that uses the class name of the serializer to skip
     * having a serialization strategy defined within individual serializers.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(this::class.java.canonicalName!!, PrimitiveKind.STRING)
}
