package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLViewRefreshMode

/**
 * Defines the view refresh modes for network links.
 */
public sealed class KmlViewRefreshMode(
    internal val coreKmlViewRefreshMode: CoreKMLViewRefreshMode
) {

    /** Never refresh the view. */
    public object Never : KmlViewRefreshMode(CoreKMLViewRefreshMode.NEVER)

    /** Refresh the view after the user moves the view. */
    public object OnStop : KmlViewRefreshMode(CoreKMLViewRefreshMode.ONSTOP)

    /** Refresh the view when explicitly requested by the user. */
    public object OnRequest : KmlViewRefreshMode(CoreKMLViewRefreshMode.ONREQUEST)

    /** Refresh the view based on the region. */
    public object OnRegion : KmlViewRefreshMode(CoreKMLViewRefreshMode.ONREGION)

    /**
     * Maps each core refresh mode to its public singleton, so callers can compare results by
     * identity or with a when.
     */
    internal object Factory {
        fun convertToPublic(
            coreKmlViewRefreshMode: CoreKMLViewRefreshMode
        ): KmlViewRefreshMode {
            // With no else branch, this when must cover every core constant; a new constant fails
            // to compile until it is mapped here.
            return when (coreKmlViewRefreshMode) {
                CoreKMLViewRefreshMode.NEVER -> Never
                CoreKMLViewRefreshMode.ONSTOP -> OnStop
                CoreKMLViewRefreshMode.ONREQUEST -> OnRequest
                CoreKMLViewRefreshMode.ONREGION -> OnRegion
            }
        }
    }
}
