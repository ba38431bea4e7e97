package com.sytenix.httpcore.authentication

/**
 * Marks the [ArcGISCredentialStore] API that is meant for the SDK's own use.
 */
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
public annotation class InternalArcGISCredentialStoreApi
