/*
 * Frame for a suspended call to o.b: n takes the resumed value, p holds the resume state, and h,
 * i, j, k, l and m keep locals across suspensions.
 */
package y6;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class b_2 extends ContinuationImpl {
    public Map h;
    public Iterator i;
    public SessionSubscriberName j;
    public j9.a_2 k;
    public Map l;
    public Object m;
    public Object n;
    public int p;
    public final c_2 o;

    public b_2(c_2 owner, Continuation continuation) {
        super(continuation);
        o = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.n = result;
        // Flags a resume in the sign bit of p before passing this same frame back to o.b.
        p |= 0x80000000;
        return o.b(this);
    }
}
