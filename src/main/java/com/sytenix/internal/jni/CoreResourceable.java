package com.sytenix.internal.jni;

/**
 * A native object whose strings come from a resource provider.
 */
public interface CoreResourceable {
  void setResourceProvider(CoreResourceProvider resourceProvider);
}
