package y7;

public interface CoroutineContextElement extends CoroutineContext {
    /**
     * Adds a CoroutineContextKey accessor to the operations inherited from CoroutineContext.
     */
    CoroutineContextKey getKey();
}
