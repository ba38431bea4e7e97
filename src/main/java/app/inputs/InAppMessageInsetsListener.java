/*
 * Hands window insets to an in-app message view only while it reports none applied yet, logging
 * either way, and returns the insets unchanged.
 */
package app.inputs;

import R.u0_2;
import R.v_2;

import Y2.n_2;

import android.view.View;

import l3.j_2;

public final class InAppMessageInsetsListener implements v_2 {
    public final View view;

    public InAppMessageInsetsListener(View view) {
        this.view = view;
    }

    @Override
    public u0_2 b(u0_2 insets, View view) {
        // Throws ClassCastException unless the held view is a q3.c_2.
        q3.c_2 messageView = (q3.c_2) this.view;
        boolean hasAppliedWindowInsets = messageView.hasAppliedWindowInsets();
        String tag = j_2.p;
        if (!hasAppliedWindowInsets) {
            n_2.m(tag, "Calling applyWindowInsets on in-app message view.");
            messageView.applyWindowInsets(insets);
        } else {
            n_2.e(tag, "Not reapplying window insets to in-app message view.");
        }
        return insets;
    }
}
