package y7;

/**
 * Declares no methods; CoroutineContext and CoroutineContextElement use it only as a key type.
 */
public interface CoroutineContextKey {
}
