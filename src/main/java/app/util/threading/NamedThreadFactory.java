/*
 * Creates threads through the given PlainThreadFactory and wraps each task in a FailureEvent that
 * also holds this factory. Each thread is named "glide-<name>-thread-<n>", with n counted from 0
 * per factory.
 */
package app.util.threading;

import app.events.FailureEvent;
import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory delegate;
    public final UncaughtThrowableStrategy priority;
    public final String name;
    public final boolean daemon;
    /**
     * getAndIncrement gives each thread a distinct number even when threads are created
     * concurrently. For example, with the name "disk", the first two threads are
     * glide-disk-thread-0 and glide-disk-thread-1.
     */
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(PlainThreadFactory plainThreadFactory, String str, boolean z) {
        UncaughtThrowableStrategy threadPriority = UncaughtThrowableStrategy.DEFAULT;
        this.delegate = plainThreadFactory;
        this.name = str;
        this.priority = threadPriority;
        this.daemon = z;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(new FailureEvent(21, this, runnable));
        newThread.setName("glide-" + this.name + "-thread-" + this.threadCount.getAndIncrement());
        return newThread;
    }
}
