package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreUSNGGrid
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A grid based on USNG (U.S. National Grid).
 */
public class UsngGrid(internal val coreUsngGrid: CoreUSNGGrid) : Grid(coreUsngGrid) {

    /**
     * Construct a [UsngGrid] instance.
     */
    public constructor() : this(CoreUSNGGrid())

    /**
     * The label unit, either [UsngGridLabelUnit.KilometersMeters] or [UsngGridLabelUnit.Meters].
     */
    public var labelUnit: UsngGridLabelUnit
        get() = UsngGridLabelUnit.Factory.convertToPublic(coreUsngGrid.labelUnit)
        set(labelUnit) {
            // The setter passes the core value held by the chosen object, and the getter maps it
            // back through the Factory, so a value round-trips.
            coreUsngGrid.labelUnit = labelUnit.coreUsngGridLabelUnit
        }

    /**
     * Wraps an existing core grid. The no-argument constructor creates a new one.
     */
    internal companion object Factory : WrappingFactory<CoreUSNGGrid, UsngGrid>(::UsngGrid)
}
