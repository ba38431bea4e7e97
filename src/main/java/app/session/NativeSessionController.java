/*
 * Session controller that forwards queries to whatever controller is stored in activeSession.
 * While none is set, it answers with NO_OP_SESSION or false. deferOpenSession never consults
 * activeSession: it logs at verbose level and registers an OpenSessionEvent with the shared
 * EventRegistry. The constructor also registers an ActivityResultHandler tagged 4 that holds this
 * controller.
 */
package app.session;

import events.ActivityResultHandler;
import events.EventRegistry;

import app.util.SessionCallback;

import android.util.Log;

import app.util3.AppHelpers;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeSessionController implements SessionController {
    public static final NoOpSession NO_OP_SESSION = new NoOpSession();
    public final AtomicReference<SessionController> activeSession = new AtomicReference<>(null);
    public final EventRegistry registry;

    public NativeSessionController(EventRegistry registry) {
        this.registry = registry;
        registry.register(new ActivityResultHandler(4, this));
    }

    @Override
    public SessionData getSession(String sessionname) {
        // The reference is read once into a local, so a concurrent set to null cannot slip between
        // the null check and the call.
        SessionController controller = this.activeSession.get();
        return controller == null ? NO_OP_SESSION : controller.getSession(sessionname);
    }

    @Override
    public boolean hasOpenSession() {
        SessionController controller = this.activeSession.get();
        return controller == null ? false : controller.hasOpenSession();
    }

    @Override
    public void deferOpenSession(String sessionName, long timestamp, SessionCallback onComplete) {
        String message = AppHelpers.concatTwo("Deferring native open session: ", sessionName);
        // The message is built before the check, but it is only written when verbose logging is
        // enabled for the "FirebaseCrashlytics" tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        OpenSessionEvent event = new OpenSessionEvent(sessionName, timestamp, onComplete);
        this.registry.register(event);
    }

    @Override
    public boolean hasSession(String sessionname) {
        SessionController controller = this.activeSession.get();
        return controller == null ? false : controller.hasSession(sessionname);
    }
}
