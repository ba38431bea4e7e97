/*
 * Lets native code ask Kotlin to turn numbers and date-times into text by registering two
 * callbacks on one native provider. Each callback formats its input, numbers through
 * NumberUtil.formatNumber and dates through formatInstant, wraps the text in a CoreElement, and
 * stores it in the element reference it was given. A finally block then disposes the native
 * handles it received. Registration happens in init, so the callbacks are in place once the object
 * is first accessed.
 */
package com.sytenix

import com.sytenix.internal.coreextensions.formatInstant
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreConvertDateTimeCallbackListener
import com.sytenix.internal.jni.CoreConvertNumberCallbackListener
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CorePlatformHelpersProvider

/**
 * Provides number conversion and date conversion callback implementations to the native
 * [CorePlatformHelpersProvider]. For conversion details on the callbacks, refer [CorePlatformHelpersProvider].
 *
 **/
internal object PlatformHelpersProvider {

    /**
     * The init block attaches both callbacks to this single provider.
     */
    val corePlatformHelpersProvider = CorePlatformHelpersProvider()

    /**
     * Converts a number to string based on given arguments.
     *
     **/
    private val coreConvertNumberCallbackListener: CoreConvertNumberCallbackListener =
        CoreConvertNumberCallbackListener { value, precision, usedAsDecimalPlaces, digitGroupingEnabled, coreElementReference ->
            var element: CoreElement? = null
            try {
                // Non-finite values come back as plain text, such as "NaN" or "Infinity".
                val formattedNumber = NumberUtil.formatNumber(value, precision, usedAsDecimalPlaces, digitGroupingEnabled)
                element = CoreElement.fromString(formattedNumber)
                coreElementReference.value = element
            } finally {
                // element stays null if formatting throws before fromString, so disposal uses safe
                // calls.
                element?.dispose()
                coreElementReference?.dispose()
            }
        }

    /**
     * Converts a date to string based on given arguments.
     *
     **/
    private val coreConvertDateCallbackListener: CoreConvertDateTimeCallbackListener =
        CoreConvertDateTimeCallbackListener { coreDateTime, coreDateTimeFormat, coreElementReference ->
            try {
                // If either argument is null, nothing is stored, but finally still disposes
                // whichever handle exists.
                if (coreDateTime != null && coreElementReference != null) {
                    val instant = coreDateTime.instant
                    val formattedInstance = coreDateTimeFormat.formatInstant(instant)
                    val element = CoreElement.fromString(formattedInstance)
                    coreElementReference.value = element
                    element.dispose()
                }
            } finally {
                coreDateTime?.dispose()
                coreElementReference?.dispose()
            }
        }

    /**
     * Declared after both listeners, so their initializers have already run when they are
     * registered here.
     */
    init {
        corePlatformHelpersProvider.setConvertNumberCallback(coreConvertNumberCallbackListener)
        corePlatformHelpersProvider.setConvertDateTimeCallback(coreConvertDateCallbackListener)
    }
}
