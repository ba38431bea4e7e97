/*
 * Interface extending CoroutineContextElement that adds only the constant o0, equal to 0.
 */
package y7;

public interface ContinuationInterceptor extends CoroutineContextElement {
    int o0 = 0;
}
