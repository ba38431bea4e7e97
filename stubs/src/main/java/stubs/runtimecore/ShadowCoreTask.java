/*
 * Stand-in for the native runtime core: the natives of CoreTask, an asynchronous operation. There
 * is no engine behind a task here: most stand-ins that start one hand out a task that has already
 * completed with its result element, and setting the completed callback calls it at once. A
 * pending task (e.g. a location data source's start, which waits for the platform side) completes
 * when its stand-in calls complete(), which calls the callback if one is set.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.NativeObjects.Element;

@Implements(className = "com.sytenix.internal.jni.CoreTask")
public class ShadowCoreTask {
  // CoreTaskStatus codes
  static final int COMPLETED = 0, NOTCOMPLETE = 2;

  /** A task: its result or error once done, and the Java task to tell. */
  public static final class TaskState {
    public Element result;
    public Object error;
    public boolean done;
    public Object callback;

    TaskState(Element result) {
      this.result = result;
      this.done = true;
    }

    TaskState() {
    }
  }

  /** A new handle to a task that has completed with the given result. */
  public static long completed(Element result) {
    return NativeObjects.handleOf(new TaskState(result));
  }

  /** A task that completes when complete() is called. */
  public static TaskState pending() {
    return new TaskState();
  }

  /** Completes the task with the result, or with the error (a stand-in error object) if it isn't null. */
  public static void complete(TaskState task, Element result, Object error) {
    Object callback;
    synchronized (task) {
      task.result = result;
      task.error = error;
      task.done = true;
      callback = task.callback;
    }
    if (callback != null) {
      ShadowCoreGeoModel.call(callback, "onTaskCompleted", null, null);
    }
  }

  static TaskState task(long handle) {
    return NativeObjects.get(handle);
  }

  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static long nativeGet(long handle) { return NativeObjects.handleOf(task(handle).result); }
  @Implementation protected static long nativeGetError(long handle) { return NativeObjects.handleOf(task(handle).error); }
  @Implementation protected static int nativeGetStatus(long handle) { return task(handle).done ? COMPLETED : NOTCOMPLETE; }
  @Implementation protected static void nativeCancel(long handle) { }
  @Implementation protected static Long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
  @Implementation protected static void nativeDestroyTaskTaskCompletedCallback(long handle, long callbackHandle) { }

  /** A completed task calls the Java task's onTaskCompleted now; a pending one keeps it for complete(). */
  @Implementation
  protected static long nativeSetTaskCompletedCallback(long handle, Object callback) {
    TaskState task = task(handle);
    synchronized (task) {
      task.callback = callback;
      if (!task.done) {
        return handle;
      }
    }
    ShadowCoreGeoModel.call(callback, "onTaskCompleted", null, null);
    return handle;
  }
}
