package y7;

/**
 * Declares no methods; i and g_2 use it only as a key type.
 */
public interface h_2 {
}
