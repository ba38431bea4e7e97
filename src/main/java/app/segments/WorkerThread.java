package app.segments;

import android.os.Process;

/**
 * A pool thread that runs at background priority, one step more favourable.
 */
public final class WorkerThread extends Thread {

    public WorkerThread(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        Process.setThreadPriority(
                Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
        super.run();
    }
}
