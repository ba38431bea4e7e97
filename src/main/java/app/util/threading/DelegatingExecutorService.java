/*
 * Wraps a ThreadPoolExecutor behind the ExecutorService interface and forwards each call to it
 * unchanged, including shutdown and toString. Callers get the pool's queuing, rejection and
 * termination behavior through a plain ExecutorService type.
 */
package app.util.threading;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {

    /**
     * Ten seconds expressed in milliseconds, which is 10000.
     */
    public static final long SHUTDOWN_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);
    /**
     * Shared by all instances. Being volatile, each read sees the latest written value.
     */
    public static volatile int instanceCount;
    /**
     * Typed as ExecutorService, though the constructor accepts only a ThreadPoolExecutor.
     */
    public final ExecutorService delegate;

    public DelegatingExecutorService(ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = threadPoolExecutor;
    }

    @Override
    public boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        // Blocks until the pool has terminated after a shutdown, the timeout passes, or the thread
        // is interrupted. It returns false on timeout.
        return this.delegate.awaitTermination(j, timeUnit);
    }

    @Override
    public void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    public List invokeAll(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException {
        // Tasks not finished when the time runs out are cancelled. The returned futures follow the
        // collection's iteration order.
        return this.delegate.invokeAll(collection, j, timeUnit);
    }

    @Override
    public Object invokeAny(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException,
            ExecutionException, TimeoutException {
        // Returns the result of one task that completed without throwing and cancels the rest. It
        // throws TimeoutException if none finishes in time.
        return this.delegate.invokeAny(collection, j, timeUnit);
    }

    @Override
    public boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public void shutdown() {
        // Queued tasks still run, but new submissions are rejected by the pool's handler.
        this.delegate.shutdown();
    }

    @Override
    public Future submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override
    public Future submit(Runnable runnable, Object obj) {
        return this.delegate.submit(runnable, obj);
    }

    @Override
    public Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public List shutdownNow() {
        // Interrupts running tasks and returns the queued tasks that never started.
        return this.delegate.shutdownNow();
    }

    @Override
    public Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
