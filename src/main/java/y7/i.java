package y7;

import kotlin.jvm.functions.Function2;

/**
 * get and minusKey take an h_2 key, and plus takes another i.
 */
public interface i {
    Object fold(Object initial, Function2 operation);

    g_2 get(h_2 key);

    i minusKey(h_2 key);

    i plus(i context);
}
