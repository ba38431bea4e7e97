package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGridLabelPosition

/**
 * A list of label positions.
 */
public sealed class GridLabelPosition(
    internal val coreGridLabelPosition: CoreGridLabelPosition
) {
    /**
     * Geographic label position.
     */
    public object Geographic : GridLabelPosition(CoreGridLabelPosition.GEOGRAPHIC)

    /**
     * The label will be positioned at the bottom left.
     */
    public object BottomLeft : GridLabelPosition(CoreGridLabelPosition.BOTTOMLEFT)

    /**
     * The label will be positioned at the bottom right.
     */
    public object BottomRight : GridLabelPosition(CoreGridLabelPosition.BOTTOMRIGHT)

    /**
     * The label will be positioned at the top left.
     */
    public object TopLeft : GridLabelPosition(CoreGridLabelPosition.TOPLEFT)

    /**
     * The label will be positioned at the top right.
     */
    public object TopRight : GridLabelPosition(CoreGridLabelPosition.TOPRIGHT)

    /**
     * The label will be positioned at the center.
     */
    public object Center : GridLabelPosition(CoreGridLabelPosition.CENTER)

    /**
     * The label will be positioned along all sides.
     */
    public object AllSides : GridLabelPosition(CoreGridLabelPosition.ALLSIDES)

    /**
     * Each object above holds one core value, and this when maps each core value back to exactly
     * one object. It has no else branch, so a new core label position will not compile until it is
     * added both here and as an object.
     */
    public object Factory {
        /**
         * Constructs a GridLabelPosition.
         */
        public fun convertToPublic(coreGridLabelPosition: CoreGridLabelPosition):
            GridLabelPosition = when (coreGridLabelPosition) {
                CoreGridLabelPosition.GEOGRAPHIC -> Geographic
                CoreGridLabelPosition.BOTTOMLEFT -> BottomLeft
                CoreGridLabelPosition.BOTTOMRIGHT -> BottomRight
                CoreGridLabelPosition.TOPLEFT -> TopLeft
                CoreGridLabelPosition.TOPRIGHT -> TopRight
                CoreGridLabelPosition.CENTER -> Center
                CoreGridLabelPosition.ALLSIDES -> AllSides
            }
    }
}
