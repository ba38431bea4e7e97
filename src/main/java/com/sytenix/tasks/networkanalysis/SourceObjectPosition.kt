package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreSourceObjectPosition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Describes the position of the stop along a line feature.
 */
public class SourceObjectPosition internal constructor(
    internal val coreSourceObjectPosition: CoreSourceObjectPosition
) {

    /**
     * Creates a source object position from the source index, the line feature's object ID and the position.
     */
    public constructor(sourceIndex: Int, sourceOid: Long, position: Double) :
        this(CoreSourceObjectPosition(sourceIndex, sourceOid, position))

    /**
     * The stop's position along a line feature.
     */
    public var position: Double
        get() = coreSourceObjectPosition.position
        set(value) {
            // This class keeps no state of its own. The setter writes straight into
            // coreSourceObjectPosition, so anything holding the same core object sees the new
            // value.
            coreSourceObjectPosition.position = value
        }

    /**
     * The source index identifies the line feature layer on which the stop is located.
     */
    public var sourceIndex: Int
        get() = coreSourceObjectPosition.sourceIndex
        set(value) {
            // Like position, this writes through to the core object with nothing cached here.
            coreSourceObjectPosition.sourceIndex = value
        }
    /**
     * The line feature's object ID.
     */
    public var sourceObjectId: Long
        get() = coreSourceObjectPosition.sourceObjectId
        set(value) {
            // The object ID is stored on the core object only, so the getter always reads it back
            // from there.
            coreSourceObjectPosition.sourceObjectId = value
        }

    /**
     * A Factory to create the [SourceObjectPosition].
     */
    internal object Factory : WrappingFactory<CoreSourceObjectPosition, SourceObjectPosition>(::SourceObjectPosition)
}
