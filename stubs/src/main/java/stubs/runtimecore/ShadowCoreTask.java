/*
 * Stand-in for the native runtime core: the natives of CoreTask, an asynchronous operation. There
 * is no engine behind a task here: the stand-ins that start one hand out a task that has already
 * completed with its result element, and setting the completed callback calls it at once.
 */
package stubs.runtimecore;

import java.lang.reflect.Method;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.NativeObjects.Element;

@Implements(className = "com.sytenix.internal.jni.CoreTask")
public class ShadowCoreTask {
  // CoreTaskStatus codes
  static final int COMPLETED = 0;

  /** A completed task and its result. */
  public static final class TaskState {
    public final Element result;

    TaskState(Element result) {
      this.result = result;
    }
  }

  /** A new handle to a task that has completed with the given result. */
  public static long completed(Element result) {
    return NativeObjects.handleOf(new TaskState(result));
  }

  static TaskState task(long handle) {
    return NativeObjects.get(handle);
  }

  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static long nativeGet(long handle) { return NativeObjects.handleOf(task(handle).result); }
  @Implementation protected static long nativeGetError(long handle) { return 0; }
  @Implementation protected static int nativeGetStatus(long handle) { return COMPLETED; }
  @Implementation protected static void nativeCancel(long handle) { }
  @Implementation protected static Long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
  @Implementation protected static void nativeDestroyTaskTaskCompletedCallback(long handle, long callbackHandle) { }

  /** The task has completed already, so the Java task's onTaskCompleted is called now. */
  @Implementation
  protected static long nativeSetTaskCompletedCallback(long handle, Object callback) {
    try {
      Method onTaskCompleted = callback.getClass().getMethod("onTaskCompleted");
      onTaskCompleted.invoke(callback);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    return handle;
  }
}
