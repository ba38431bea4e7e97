package com.sytenix.internal.jni;

/**
 * A native object that loads its data; it reports its status and a load error.
 */
public interface CoreLoadable {
  void load();
  void retryLoad();
  void cancelLoad();
  CoreLoadStatus getLoadStatus();
  CoreError getLoadError();
  void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback);
  void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback);
}
