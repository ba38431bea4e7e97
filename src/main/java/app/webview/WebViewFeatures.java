/*
 * Caches, once at class load, the provider factory's reported WebView features in a set for
 * membership checks.
 */
package app.webview;

import java.util.Arrays;
import java.util.HashSet;

public abstract class WebViewFeatures {
    public static final HashSet supportedFeatures = new HashSet<>(Arrays.asList(WebViewProviderFactoryHolder.providerFactory.getWebViewFeatures()));
}
