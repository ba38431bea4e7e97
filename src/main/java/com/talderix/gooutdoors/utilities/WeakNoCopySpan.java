/*
 * Weakly holds an object as a NoCopySpan, which Android leaves out when spanned text is copied.
 */
package com.talderix.gooutdoors.utilities;

import android.text.NoCopySpan;

import java.lang.ref.WeakReference;

public final class WeakNoCopySpan extends WeakReference<Object> implements NoCopySpan {
    public WeakNoCopySpan(Object referent) {
        super(referent);
    }
}
