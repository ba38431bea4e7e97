package com.sytenix.mapping

import com.sytenix.internal.jni.CoreArcGISAuthenticationMode

/**
 * Represents the modes of authentication used by ArcGIS services.
 */
public sealed class ArcGISAuthenticationMode(internal val coreArcGISAuthenticationMode: CoreArcGISAuthenticationMode){

    /**
     * Credentials are optional. They will be used if provided by the developer.
     */
    public object Allowed : ArcGISAuthenticationMode(CoreArcGISAuthenticationMode.ALLOWED)

    /**
     * Credentials are required. They must be provided by the developer.
     */
    public object Required : ArcGISAuthenticationMode(CoreArcGISAuthenticationMode.REQUIRED)

    /**
     * Credentials are forbidden. Even if present, credentials will not be used.
     */
    public object Forbidden : ArcGISAuthenticationMode(CoreArcGISAuthenticationMode.FORBIDDEN)

    /**
     * Maps core values back to the shared singleton objects, so a converted mode is identical to
     * Allowed, Required or Forbidden.
     */
    internal object Factory {
        fun convertToPublic(coreArcGISAuthenticationMode: CoreArcGISAuthenticationMode): ArcGISAuthenticationMode {
            // Used as an expression with no else branch, so every core constant needs a case here
            // or this will not compile.
            return when (coreArcGISAuthenticationMode) {
                CoreArcGISAuthenticationMode.ALLOWED -> Allowed
                CoreArcGISAuthenticationMode.REQUIRED -> Required
                CoreArcGISAuthenticationMode.FORBIDDEN -> Forbidden
            }
        }
    }
}
