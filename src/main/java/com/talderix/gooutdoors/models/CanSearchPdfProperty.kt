/*
 * Reads and writes a GeneralSetting's canSearchPDF flag through a stateless object, passing the
 * Boolean straight through with no conversion.
 */
package com.talderix.gooutdoors.models

internal object CanSearchPdfProperty {
    fun get(
        receiver: GeneralSetting
    ): Boolean
     = receiver.canSearchPDF

    fun set(
        receiver: GeneralSetting,
        value: Boolean
    ) {
        receiver.canSearchPDF = value
    }
}
