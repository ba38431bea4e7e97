package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupMediaType

/**
 * The type of pop-up media.
 *
 * @see PopupMedia.type
 */
public sealed class PopupMediaType(
    internal val corePopupMediaType: CorePopupMediaType
) {

    /**
     * A media type used to create a PopupMedia element for displaying images in the Popup.
     */
    public object Image : PopupMediaType(CorePopupMediaType.IMAGE)

    /**
     * A media type used to create a PopupMedia element for displaying bar charts in the Popup.
     */
    public object BarChart : PopupMediaType(CorePopupMediaType.BARCHART)

    /**
     * A media type used to create a PopupMedia element for displaying column charts in the Popup.
     */
    public object ColumnChart : PopupMediaType(CorePopupMediaType.COLUMNCHART)

    /**
     * A media type used to create a PopupMedia element for displaying line charts in the Popup.
     */
    public object LineChart : PopupMediaType(CorePopupMediaType.LINECHART)

    /**
     * A media type used to create a PopupMedia element for displaying pie charts in the Popup.
     */
    public object PieChart : PopupMediaType(CorePopupMediaType.PIECHART)

    /**
     * An unknown media type.
     */
    public object Unknown : PopupMediaType(CorePopupMediaType.UNKNOWN)

    /**
     * Maps each core value to its singleton object, so results can be compared by identity or with
     * `is`.
     */
    internal object Factory {
        fun convertToPublic(corePopupMediaType: CorePopupMediaType): PopupMediaType {
            // This `when` has no else branch, so a new core constant stops compiling until it is
            // mapped here.
            return when (corePopupMediaType) {
                CorePopupMediaType.IMAGE -> Image
                CorePopupMediaType.BARCHART -> BarChart
                CorePopupMediaType.COLUMNCHART -> ColumnChart
                CorePopupMediaType.LINECHART -> LineChart
                CorePopupMediaType.PIECHART -> PieChart
                // Unknown is an explicit mapping, not a fallback for unmatched values.
                CorePopupMediaType.UNKNOWN -> Unknown
            }
        }
    }
}
