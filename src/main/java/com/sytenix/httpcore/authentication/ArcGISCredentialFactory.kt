/*
 * Dispatches a core credential to the Factory of the public credential class that its objectType
 * names, casting it to the matching core subtype first.
 */
package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreArcGISCredential
import com.sytenix.internal.jni.CoreArcGISCredentialType
import com.sytenix.internal.jni.CoreOAuthApplicationCredential
import com.sytenix.internal.jni.CoreOAuthUserCredential
import com.sytenix.internal.jni.CorePregeneratedTokenCredential
import com.sytenix.internal.jni.CoreTokenCredential
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Maps a core credential to the public credential its objectType names; null gives null.
 */
internal open class ArcGISCredentialFactory : ArcGISFactory<CoreArcGISCredential, ArcGISCredential>() {
    /**
     * This when has no else branch, so it compiles only while its branches cover every
     * CoreArcGISCredentialType value plus null. A value added there needs a branch here too. Each
     * cast assumes objectType matches the runtime class, or it throws ClassCastException.
     */
    override fun convertToPublic(coreObject: CoreArcGISCredential?): ArcGISCredential? = when (coreObject?.objectType) {
        CoreArcGISCredentialType.TOKENCREDENTIAL ->
            TokenCredential.Factory.convertToPublic(coreObject as CoreTokenCredential)
        CoreArcGISCredentialType.PREGENERATEDTOKENCREDENTIAL ->
            PregeneratedTokenCredential.Factory.convertToPublic(coreObject as CorePregeneratedTokenCredential)
        CoreArcGISCredentialType.OAUTHUSERCREDENTIAL ->
            OAuthUserCredential.Factory.convertToPublic(coreObject as CoreOAuthUserCredential)
        CoreArcGISCredentialType.OAUTHAPPLICATIONCREDENTIAL ->
            OAuthApplicationCredential.Factory.convertToPublic(coreObject as CoreOAuthApplicationCredential)
        null -> null
    }
}
