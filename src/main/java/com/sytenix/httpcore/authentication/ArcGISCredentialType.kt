/*
 * Mirrors the core credential-type values with one singleton per value, and each singleton keeps
 * its core value in coreArcGISCredentialType.
 */
package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreArcGISCredentialType

/**
 * The kind of an [ArcGISCredential].
 */
internal sealed class ArcGISCredentialType(internal val coreArcGISCredentialType: CoreArcGISCredentialType) {

    object TokenCredential : ArcGISCredentialType(CoreArcGISCredentialType.TOKENCREDENTIAL)

    object PregeneratedTokenCredential : ArcGISCredentialType(CoreArcGISCredentialType.PREGENERATEDTOKENCREDENTIAL)

    object OAuthUserCredential : ArcGISCredentialType(CoreArcGISCredentialType.OAUTHUSERCREDENTIAL)

    object OAuthApplicationCredential : ArcGISCredentialType(CoreArcGISCredentialType.OAUTHAPPLICATIONCREDENTIAL)

    object Factory {
        /**
         * The mapping is one to one, so a round trip returns the same value: OAUTHUSERCREDENTIAL
         * gives OAuthUserCredential, whose coreArcGISCredentialType is OAUTHUSERCREDENTIAL again.
         * With no else branch, a new core value stops compilation until it is mapped.
         */
        fun convertToPublic(coreArcGISCredentialType: CoreArcGISCredentialType): ArcGISCredentialType =
            when (coreArcGISCredentialType) {
                CoreArcGISCredentialType.TOKENCREDENTIAL -> TokenCredential
                CoreArcGISCredentialType.PREGENERATEDTOKENCREDENTIAL -> PregeneratedTokenCredential
                CoreArcGISCredentialType.OAUTHUSERCREDENTIAL -> OAuthUserCredential
                CoreArcGISCredentialType.OAUTHAPPLICATIONCREDENTIAL -> OAuthApplicationCredential
            }
    }
}
