/*
 * Pairs a success and a failure callback on one t1_2. Success goes to l1_2.e and failure to
 * l1_2.g, both with the target first.
 */
package app.callbacks;

import client.app.l1_2;
import client.app.t1_2;

public final class VoidCallback implements N4.h_2, N4.g_2 {
    public final t1_2 target;

    public VoidCallback(t1_2 target) {
        this.target = target;
    }

    @Override
    public void b(Exception exception) {
        l1_2.g(this.target, exception);
    }

    @Override
    public void onSuccess(Object result) {
        l1_2.e(this.target, (Void) result);
    }
}
