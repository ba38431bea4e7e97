package com.sytenix.httpcore.authentication

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreTokenCredential
import com.sytenix.internal.wrapping.WrappingFactory
import kotlin.coroutines.cancellation.CancellationException

/**
 * A TokenCredential authenticates with an ArcGIS token server to obtain a token.
 */
public class TokenCredential internal constructor(internal val coreTokenCredential: CoreTokenCredential) :
  ArcGISCredential(coreTokenCredential) {

  public companion object {
    /**
     * This method will create a TokenCredential for a specific url, username and password.
     */
    public suspend fun create(
      url: String,
      username: String,
      password: String,
      tokenExpirationInterval: Int? = null
    ): Result<TokenCredential> {
      val result = runCatching {
        // If either conversion returns null, the !! throws inside runCatching, so the caller gets
        // a failed Result rather than an uncaught exception.
        CoreTaskWrapper.Factory.convertToPublic(
          CoreTokenCredential.createAsync(
            url,
            username,
            password,
            // a missing or negative interval is passed as 0
            tokenExpirationInterval?.takeIf { it >= 0 } ?: 0
          )
        )!!.await { coreElement -> Factory.convertToPublic(coreElement.valueAsTokenCredential)!! }
      }
      val exception = result.exceptionOrNull()
      // runCatching also catches CancellationException. Rethrowing it lets the caller's coroutine
      // cancel as usual, instead of the cancellation arriving as an ordinary failed Result.
      if (exception is CancellationException) throw exception
      return result
    }

    /**
     *  This method will create a TokenCredential for a url, username and network credential.
     */
    public suspend fun createNetworkSecured(
      url: String, username: String,
      tokenExpirationInterval: Int? = null
    ): Result<TokenCredential> {
      val result = runCatching {
        // The interval follows the same rule as create: null or negative becomes 0, so
        // createNetworkSecured("…", "u", -5) sends 0.
        CoreTaskWrapper.Factory.convertToPublic(
          CoreTokenCredential.createNetworkSecuredAsync(
            url,
            username,
            tokenExpirationInterval?.takeIf { it >= 0 } ?: 0
          )
        )!!.await { coreElement -> Factory.convertToPublic(coreElement.valueAsTokenCredential)!! }
      }
      val exception = result.exceptionOrNull()
      if (exception is CancellationException) throw exception
      return result
    }

    /**
     * This method will create a TokenCredential for a ArcGISAuthenticationChallenge object, the username and
     * the password.
     */
    public suspend fun createWithChallenge(
      challenge: ArcGISAuthenticationChallenge,
      username: String,
      password: String,
      tokenExpirationInterval: Int? = null
    ): Result<TokenCredential> {
      val result = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(
          CoreTokenCredential.createWithChallengeAsync(
            challenge.coreArcGISAuthenticationChallenge,
            username,
            password,
            tokenExpirationInterval?.takeIf { it >= 0 } ?: 0
          )
        )!!.await { coreElement -> Factory.convertToPublic(coreElement.valueAsTokenCredential)!! }
      }
      val exception = result.exceptionOrNull()
      if (exception is CancellationException) throw exception
      return result
    }
  }

  /**
   * Wraps a CoreTokenCredential in the public TokenCredential through the private-to-module
   * constructor.
   */
  internal object Factory : WrappingFactory<CoreTokenCredential, TokenCredential>(::TokenCredential)

  /** The token expiration interval. Null if it is not greater than 0. */
  public val tokenExpirationInterval: Int?
    get() = coreTokenCredential.tokenExpirationInterval.takeUnless { it <= 0 }

  /** Gets the TokenInfo's authentication information such as token and expiration. */
  public suspend fun getTokenInfo(): Result<TokenInfo> {
    val result = runCatching {
      CoreTaskWrapper.Factory.convertToPublic(coreTokenCredential.tokenInfoAsync)!!
        .await { coreElement ->
          TokenInfo.Factory.convertToPublic(coreElement.valueAsTokenInfo)!!
        }
    }
    // Same as in create: cancellation is rethrown, and any other failure stays in the Result.
    val exception = result.exceptionOrNull()
    if (exception is CancellationException) throw exception
    return result
  }
}

/**
 * Converts public [TokenCredential] to core [CoreElement] using [CoreElement.fromTokenCredential].
 */
internal val TokenCredential.coreElementForTokenCredential: CoreElement
  get() = CoreElement.fromTokenCredential(coreTokenCredential)
