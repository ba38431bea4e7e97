package com.sytenix.internal.jni;

/**
 * Gives the unique id of the native object under a wrapper; wrappers of one object share it.
 */
public interface CoreInstanceId {
  java.lang.Long getInstanceId();
}
