package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that calls PdfViewerFragment.refreshPages(owner) once and completes with Unit. It
 * never returns the suspended marker.
 */
public final class ReloadCoroutine extends A7.j_2 implements Function2 {

    public final PdfViewerFragment owner;

    public ReloadCoroutine(final PdfViewerFragment ownerArgument, final y7.d_2 continuation) {
        super(2, continuation);
        this.owner = ownerArgument;
    }

    @Override
    public final y7.d_2 create(final Object value, final y7.d_2 continuation) {
        // Only owner is carried over to the new instance.
        return new ReloadCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        return ((ReloadCoroutine) create((a9.B_2) o, (y7.d_2) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final z7.a_2 suspended = z7.a_2.COROUTINE_SUSPENDED;
        s4.a_2.D(o);
        PdfViewerFragment.refreshPages(owner);
        return Unit.INSTANCE;
    }
}
