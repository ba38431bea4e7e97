package app.events;

import android.os.StrictMode;

import app.util.threading.NamedThreadFactory;

/**
 * Runs arg for target, chosen by kind. Kind 21 runs a pool thread's task: under a StrictMode policy
 * that forbids network use when the factory asks for it, handing any throwable to the factory's
 * strategy.
 */
public final class FailureEvent implements Runnable {

    public final int kind;
    public final Object target;
    public final Object arg;

    public FailureEvent(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 21: {
                NamedThreadFactory factory = (NamedThreadFactory) target;
                if (factory.daemon) {
                    StrictMode.setThreadPolicy(
                            new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) arg).run();
                } catch (Throwable t) {
                    factory.priority.handle(t);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
