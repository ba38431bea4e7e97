/*
 * Success callback that passes the stored context, list and result to l1_2.c when kind is 0, and
 * to l1_2.d for any other kind.
 */
package app.callbacks;

import android.content.Context;

import client.app.l1_2;

import java.util.List;

public final class ContextListCallback implements N4.h_2 {
    public final List items;
    public final Context context;
    public final int kind;

    public ContextListCallback(Context context, int kind, List items) {
        this.kind = kind;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onSuccess(Object result) {
        int kind = this.kind;
        // Void has no ordinary instances, so the forwarded value is null unless this cast throws.
        Void value = (Void) result;
        switch (kind) {
            case 0:
                l1_2.c(context, items, value);
                return;
            default:
                l1_2.d(context, items, value);
        }
    }
}
