package com.sytenix.exceptions

/**
 * An error that an ArcGIS server reported, with the server's own [errorCode] (0 when it gave none).
 */
public class ServiceException internal constructor(
  errorCode: Int?,
  message: String,
  cause: Throwable? = null
) : ArcGISException(errorCode ?: 0, message, null, cause)
