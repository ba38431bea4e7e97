/*
 * Declares a coroutine context key type with a shared static instance.
 */
package y7;

public final class ContinuationInterceptorKey implements CoroutineContextKey {
    public static final ContinuationInterceptorKey b = new ContinuationInterceptorKey();
}
