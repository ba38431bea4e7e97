/*
 * Interface joining L_2 and g_2 and adding one method, a, that returns a P_2.
 */
package y8;

import L8.L_2;
import L8.P_2;

import O8.g_2;

public interface b_2 extends L_2, g_2 {
    P_2 a();
}
