package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * Base class for an authentication failure.
 *
 * Errors related to ArcGIS authentication.
 */
public sealed class ArcGISAuthenticationException(
  coreError: CoreError
) : ArcGISException(coreError) {

  /**
   * The given credential cannot be shared.
   */
  public class CredentialCannotBeSharedException internal constructor(
    coreError: CoreError
  ) : ArcGISAuthenticationException(coreError)

  /**
   * Access to the resource is forbidden.
   */
  public class ForbiddenException internal constructor(
    coreError: CoreError
  ) : ArcGISAuthenticationException(coreError)

  /**
   * The given API key is invalid.
   */
  public class InvalidApiKeyException internal constructor(
    coreError: CoreError
  ) : ArcGISAuthenticationException(coreError)

  /**
   * The given credential is invalid.
   */
  public class InvalidCredentialException internal constructor(
    coreError: CoreError
  ) : ArcGISAuthenticationException(coreError)

  /**
   * The security token used to access the resource is invalid.
   */
  public class InvalidTokenException internal constructor(
    coreError: CoreError
  ) : ArcGISAuthenticationException(coreError)

  /**
   * An exception encountered during OAuth.
   */
  public class OAuthException internal constructor(
    coreError: CoreError
  ) : ArcGISAuthenticationException(coreError)

  /**
   * Access to the resource requires SSL.
   */
  public class SslRequiredException internal constructor(
    coreError: CoreError
  ) : ArcGISAuthenticationException(coreError)

  /**
   * The security token used to access the resource has expired.
   */
  public class TokenExpiredException internal constructor(
    coreError: CoreError
  ) : ArcGISAuthenticationException(coreError)

  /**
   * Access to the resource requires a security token.
   */
  public class TokenRequiredException internal constructor(
    coreError: CoreError
  ) : ArcGISAuthenticationException(coreError)

  /**
   * The token URL for the service could not be determined.
   */
  public class UnableToDetermineTokenUrlException internal constructor(
    coreError: CoreError
  ) : ArcGISAuthenticationException(coreError)

  /**
   * Only this module can construct the specific subclasses, because their constructors are
   * internal. Code here that needs a generic authentication failure from a core error goes through
   * this factory.
   */
  internal companion object {
    /**
     * The object returned is an ArcGISAuthenticationExceptionImpl, not one of the named
     * subclasses. Callers catching a specific type such as TokenExpiredException will not match
     * exceptions made here.
     */
    internal fun create(coreError: CoreError): ArcGISAuthenticationException = ArcGISAuthenticationExceptionImpl(coreError)
  }
}
