/*
 * Holds the provider factory's webkit-to-compat converter, fetched once at class load and wrapped
 * in a CompatHolder.
 */
package app.webview;

import app.compat.CompatHolder;

public abstract class WebViewCompatHolder {
    public static final CompatHolder webkitToCompatConverter = new CompatHolder(20, WebViewProviderFactoryHolder.providerFactory.getWebkitToCompatConverter());
}
