package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CorePregeneratedTokenCredential
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The PregeneratedTokenCredential represents a credential consisting of an ArcGIS token and expiration that can be used
 * to access secure resources.
 */
public class PregeneratedTokenCredential internal constructor(
  internal val corePregeneratedTokenCredential: CorePregeneratedTokenCredential
) : ArcGISCredential(corePregeneratedTokenCredential) {

  /**
   * Cached public wrapper for the token info. It stays null when the credential is built from a
   * core object, until tokenInfo is first read.
   */
  private var _tokenInfo: TokenInfo? = null

  /**
   * Creates a PregeneratedTokenCredential.
   *
   * @param url The url of the secured ArcGIS resource
   * @param tokenInfo The TokenInfo object
   * @param referer The referer header value to be sent with requests. By default, the referer is an empty string.
   */
  public constructor(url:String, tokenInfo: TokenInfo, referer: String = ""
  ) : this(CorePregeneratedTokenCredential(url, tokenInfo.coreTokenInfo, referer)) {
    // Keep the caller's instance so tokenInfo returns that same object.
    _tokenInfo = tokenInfo
  }

  /** The token information: token value, expiration, and other metadata about the token. */
  public val tokenInfo: TokenInfo
    get() = _tokenInfo ?:
      TokenInfo.Factory.convertToPublic(corePregeneratedTokenCredential.tokenInfo)!!.also {
        // Cache the converted wrapper so later reads skip conversion.
        _tokenInfo = it
      }

  /**
   * Wraps existing core objects through the internal constructor, so tokenInfo is converted
   * lazily.
   */
  internal object Factory : WrappingFactory<CorePregeneratedTokenCredential,
    PregeneratedTokenCredential>(::PregeneratedTokenCredential)
}
