package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGrid
import com.sytenix.mapping.symbology.Symbol

/**
 * The Grid class represents a grid displayed in a view.
 *
 * @see LatitudeLongitudeGrid
 *
 * @see MgrsGrid
 *
 * @see UsngGrid
 *
 * @see UtmGrid
 */
public sealed class Grid(internal val coreGrid: CoreGrid) {
    /**
     * Gets or sets the label offset.
     */
    public var labelOffset: Double
        get() = coreGrid.labelOffset
        set(labelOffset) {
            coreGrid.labelOffset = labelOffset
        }

    /**
     * Gets or sets the label position.
     */
    public var labelPosition: GridLabelPosition
        get() = GridLabelPosition.Factory.convertToPublic(coreGrid.labelPosition)
        set(labelPosition) {
            coreGrid.labelPosition = labelPosition.coreGridLabelPosition
        }

    /**
     * Gets or sets whether the grid labels are visible.
     */
    public var labelVisibility: Boolean
        get() = coreGrid.labelVisibility
        set(labelVisibility) {
            coreGrid.labelVisibility = labelVisibility
        }

    /**
     * Gets the number of levels supported by the grid.
     */
    public val levelCount: Int
        get() = coreGrid.levelCount.toInt()

    /**
     * Gets the line symbol for the specified grid level.
     */
    public fun getLineSymbol(level: Int): Symbol {
        // The level is widened to Long for the core call. The !! throws when the core returns no
        // line symbol for that level.
        return Symbol.Factory.convertToPublic(coreGrid.getLineSymbol(level.toLong()))!!
    }

    internal val objectType: GridType
        get() = GridType.Factory.convertToPublic(coreGrid.objectType)

    /**
     * Gets the text symbol for the specified level of the grid.
     */
    public fun getTextSymbol(level: Int): Symbol {
        // The !! throws when the core returns no text symbol for that level.
        return Symbol.Factory.convertToPublic(coreGrid.getTextSymbol(level.toLong()))!!
    }

    /**
     * Gets or sets whether the grid is visible.
     */
    public var isVisible: Boolean
        get() = coreGrid.isVisible
        set(visible) {
            coreGrid.isVisible = visible
        }

    /**
     * Sets the line symbol for the specified grid level.
     */
    public fun setLineSymbol(level: Int, lineSymbol: Symbol) {
        // Only the symbol's core object reaches the grid. The level is widened to Long.
        coreGrid.setLineSymbol(level.toLong(), lineSymbol.coreSymbol)
    }

    /**
     * Sets the text symbol for the specified level of the grid.
     */
    public fun setTextSymbol(level: Int, textSymbol: Symbol) {
        coreGrid.setTextSymbol(level.toLong(), textSymbol.coreSymbol)
    }

    /**
     * Conversion dispatches on the core grid type to the factory of the matching subclass.
     */
    public object Factory : GridFactory()
}
