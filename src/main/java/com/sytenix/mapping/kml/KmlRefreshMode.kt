package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLRefreshMode

/**
 * Configuration for how a KML resource will be reloaded.
 */
public sealed class KmlRefreshMode private constructor(
    internal val coreKmlRefreshMode: CoreKMLRefreshMode
) {

    /**
     * A KML refresh mode that allows updates when the resource changes.
     */
    public object OnChange : KmlRefreshMode(
        coreKmlRefreshMode = CoreKMLRefreshMode.ONCHANGE
    )

    /**
     * A KML refresh mode that allows updates at an interval.
     */
    public object OnInterval : KmlRefreshMode(
        coreKmlRefreshMode = CoreKMLRefreshMode.ONINTERVAL
    )

    /**
     * A KML refresh mode that allows updates when the resource expires.
     */
    public object OnExpire : KmlRefreshMode(
        coreKmlRefreshMode = CoreKMLRefreshMode.ONEXPIRE
    )

    internal object Factory {
        /**
         * The when has no else branch, so it must cover every CoreKMLRefreshMode value; a new core
         * value needs a branch here.
         */
        fun convertToPublic(coreKmlRefreshMode: CoreKMLRefreshMode) = when (coreKmlRefreshMode) {
            CoreKMLRefreshMode.ONCHANGE -> OnChange
            CoreKMLRefreshMode.ONINTERVAL -> OnInterval
            CoreKMLRefreshMode.ONEXPIRE -> OnExpire
        }
    }
}
