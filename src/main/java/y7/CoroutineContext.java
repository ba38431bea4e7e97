package y7;

import kotlin.jvm.functions.Function2;

/**
 * get and minusKey take a CoroutineContextKey, and plus takes another CoroutineContext.
 */
public interface CoroutineContext {
    Object fold(Object initial, Function2 operation);

    CoroutineContextElement get(CoroutineContextKey key);

    CoroutineContext minusKey(CoroutineContextKey key);

    CoroutineContext plus(CoroutineContext context);
}
