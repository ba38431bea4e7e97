package com.sytenix.httpcore.authentication

/**
 * How long the refresh token of an OAuth user credential stays valid, in [minutes]. The core reads 0
 * as the portal's default and -1 as the portal's maximum.
 */
public sealed class RefreshTokenExpirationInterval(public val minutes: Int) {

  public object Default : RefreshTokenExpirationInterval(0)

  public object Maximum : RefreshTokenExpirationInterval(-1)

  public class Minutes(minutes: Int) : RefreshTokenExpirationInterval(minutes)
}
