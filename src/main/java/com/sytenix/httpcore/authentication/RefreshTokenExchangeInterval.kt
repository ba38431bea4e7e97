package com.sytenix.httpcore.authentication

/**
 * The frequency used to refresh expired tokens. The refresh process exchanges the OAuth refresh token for a new
 * ArcGIS token.
 */
public sealed class RefreshTokenExchangeInterval(public val minutes: Int) {

  /**
   * Occurs if the app never renews expired tokens.
   */
  public object Never : RefreshTokenExchangeInterval(0)

  /**
   * A refresh interval in integer minutes. For example, if the [minutes] is 360,
   * then the token will be requested every 6 hours.
   */
  public class Minutes(minutes: Int) : RefreshTokenExchangeInterval(minutes)
}
