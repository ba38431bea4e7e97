/*
 * Stand-in for the native runtime core: the natives that CoreJob and its subclasses share. A job
 * handle stands for a JobState: its type, status, progress, messages and server job id. There is
 * no engine behind it: a job whose stand-in gave it work (writing a package, estimating a size)
 * does that work when started and ends Succeeded with its result, or Failed with the error; any
 * other job stays Started until finish() ends it. Cancel ends an unfinished job as Failed.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.NativeObjects.ElementList;

@Implements(className = "com.sytenix.internal.jni.CoreJob")
public class ShadowCoreJob {
  // CoreJobStatus codes
  public static final int NOT_STARTED = 0, STARTED = 1, PAUSED = 2, SUCCEEDED = 3, FAILED = 4;
  static final int VARIANT = 123;

  /** One job; the fields past serverJobId are those of the job type's own class. */
  public static class JobState {
    public final int type;
    public int status = NOT_STARTED;
    public int progress;
    public String serverJobId;
    public final ElementList messages = new ElementList(VARIANT);
    public Object task;
    public Object parameters;
    public String downloadDirectoryPath;
    /** What the job does when started; it returns the job's result. */
    public java.util.concurrent.Callable<Object> work;
    public Object result;
    public Object error;

    public JobState(int type) {
      this.type = type;
    }
  }

  static JobState job(long handle) {
    return NativeObjects.get(handle);
  }

  /** Ends a started or paused job: succeeded at 100 percent, or failed where it stands. */
  public static void finish(long handle, boolean succeeded) {
    JobState job = job(handle);
    synchronized (job) {
      if (succeeded) {
        job.progress = 100;
      }
      job.status = succeeded ? SUCCEEDED : FAILED;
    }
  }

  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static int nativeGetObjectType(long handle) { return job(handle).type; }
  @Implementation protected static int nativeGetStatus(long handle) { return job(handle).status; }
  @Implementation protected static int nativeGetProgress(long handle) { return job(handle).progress; }
  @Implementation protected static String nativeGetServerJobId(long handle) { return job(handle).serverJobId; }
  @Implementation protected static long nativeGetMessages(long handle) { return NativeObjects.handleOf(job(handle).messages); }
  @Implementation protected static long nativeGetError(long handle) { return NativeObjects.handleOf(job(handle).error); }

  @Implementation
  protected static boolean nativeStart(long handle) {
    JobState job = job(handle);
    synchronized (job) {
      if (job.status != NOT_STARTED && job.status != PAUSED) {
        return false;
      }
      job.status = STARTED;
      if (job.work == null) {
        return true;
      }
      try {
        job.result = job.work.call();
        job.progress = 100;
        job.status = SUCCEEDED;
      } catch (Exception e) {
        job.error = new ShadowCorePortalItems.ErrorState(6, String.valueOf(e.getMessage()));
        job.status = FAILED;
      }
      return true;
    }
  }

  @Implementation
  protected static boolean nativePause(long handle) {
    JobState job = job(handle);
    synchronized (job) {
      if (job.status != STARTED) {
        return false;
      }
      job.status = PAUSED;
      return true;
    }
  }

  /** Ends the job as Failed; no asynchronous task stands for the call (0). */
  @Implementation
  protected static long nativeCancelAsync(long handle) {
    JobState job = job(handle);
    synchronized (job) {
      if (job.status != SUCCEEDED) {
        job.status = FAILED;
      }
    }
    return 0;
  }
}
