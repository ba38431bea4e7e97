/*
 * Adapts one P2.f_2 callback to one of three handlers chosen by kind at construction. Each call to
 * a casts the incoming value and forwards it with the stored target and argument, so the target
 * and argument must match the kind.
 */
package app.callbacks;

import android.widget.ListView;

import client.app.d2_2;
import client.app.f_2;
import client.app.m0_2;
import client.app.w0_2;

import com.appboy.events.FeedUpdatedEvent;
import com.appboy.ui.AppboyFeedFragment;

import java.util.concurrent.Semaphore;

public final class CallbackConsumer implements P2.f_2 {
    public final Object argument;
    public final int kind;
    public final Object target; // f_2, w0_2 or AppboyFeedFragment

    public CallbackConsumer(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void a(Object value) {
        switch (this.kind) {
            case 0: {
                m0_2 card = (m0_2) value;
                f_2.b((f_2) this.target, (d2_2) this.argument, card);
                return;
            }
            case 1: {
                Throwable e = (Throwable) value;
                w0_2.g((w0_2) this.target, (Semaphore) this.argument, e);
                return;
            }
            // Every kind other than 0 and 1 lands here, so kind 2 or 7 alike need an
            // AppboyFeedFragment target, a ListView argument and a FeedUpdatedEvent value.
            default: {
                FeedUpdatedEvent event = (FeedUpdatedEvent) value;
                AppboyFeedFragment fragment = (AppboyFeedFragment) this.target;
                AppboyFeedFragment.r((ListView) this.argument, event, fragment);
            }
        }
    }
}
