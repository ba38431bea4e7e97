/*
 * Stand-in for the native runtime core: keeps ArcGISEnvironment from loading the native libraries
 * (libruntimecore, libruntimecore_kotlin), which can't be had. The rest of initialize() runs as
 * written. In their place it installs the stand-in of the platform's CA store (AndroidCAStoreProvider),
 * which the HTTP client set up next loads. It does nothing else: the licence stays unset and no
 * licence check passes.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.sytenix.ArcGISEnvironment")
public class ShadowArcGISEnvironment {

  /** No libraries to load: the Core* classes' natives go to the shadows of this package. */
  @Implementation
  protected void initRuntimeLibs() {
    AndroidCAStoreProvider.install();
  }
}
