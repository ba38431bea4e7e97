@file:JvmName("RasterCellKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

/**
 * The `CoreElement` representation of this `RasterCell`.
 */
public val RasterCell.coreElementForRasterCell: CoreElement
    get() = CoreElement.fromRasterCell(
        coreRasterCell
    )
