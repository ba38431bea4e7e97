package com.sytenix.arcade

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcadeConsoleMessageContext
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The context of an Arcade console message.
 *
 * @property information additional information about the context
 * @property profile the [ArcadeProfile] of the context
 */
public class ArcadeConsoleMessageContext internal constructor(internal val coreArcadeConsoleMessageContext: CoreArcadeConsoleMessageContext) {

  /**
   * Holds the converted core dictionary; null means it has not been converted yet.
   */
  private var _information: MutableDictionaryImpl<String, String>? = null

  /**
   * Additional information about the context
   */
  public val information: Map<String, String>
      get() {
        // Converts on first read only, so later reads return the same map, whereas profile
        // converts on every access.
        if(_information == null) {
          _information = coreArcadeConsoleMessageContext.information.convertToPublic()
        }
        // Cannot be null here because the branch above assigned it.
        return _information!!
      } 

  /**
   * The [ArcadeProfile] of the context, converted on each access.
   */
  public val profile: ArcadeProfile
    get() = ArcadeProfile.Factory.convertToPublic(coreArcadeConsoleMessageContext.profile)

  public object Factory : WrappingFactory<CoreArcadeConsoleMessageContext, ArcadeConsoleMessageContext>(::ArcadeConsoleMessageContext)
}
