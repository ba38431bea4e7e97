/*
 * Creates a new WorkerThread for each task. No name or other thread settings are applied here.
 */
package app.util.threading;

import app.segments.WorkerThread;

import java.util.concurrent.ThreadFactory;

public final class PlainThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable runnable) {
        return new WorkerThread(runnable);
    }
}
