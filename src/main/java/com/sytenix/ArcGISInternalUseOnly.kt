package com.sytenix

/**
 * Marks API that is for the SDK's own use only.
 */
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
public annotation class ArcGISInternalUseOnly
