/*
 * Wraps an InputConnection so that content committed by an input method is turned into a ClipData
 * payload with the content and link URIs, source 2 and extras, then offered to the listener's
 * view. If V_2.i returns null for that payload, the commit counts as handled and true is returned;
 * otherwise it falls back to the wrapped connection's own commitContent.
 */
package app.inputs;

import app.compat.CompatHolder;

import R.V_2;
import R.c_2;
import R.d_2;
import R.f_2;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class InputContentCommitConnection extends InputConnectionWrapper {
    public final InAppMessageInsetsListener listener;

    public InputContentCommitConnection(InputConnection inputConnection, InAppMessageInsetsListener inAppMessageInsetsListener) {
        // false makes the wrapped target fixed for this wrapper's lifetime.
        super(inputConnection, false);
        this.listener = inAppMessageInsetsListener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        CompatHolder contentInfoCompat;
        if (inputContentInfo == null) {
            contentInfoCompat = null;
        } else {
            contentInfoCompat = new CompatHolder(18, new CompatHolder(inputContentInfo));
        }
        InAppMessageInsetsListener inAppMessageInsetsListener = this.listener;
        Bundle bundle;
        // Flag 1: the input method asks for read access to the content URI.
        if ((flags & 1) != 0) {
            try {
                ((CompatHolder) contentInfoCompat.delegate).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If the permission request throws, the content goes to the wrapped connection
                // unchanged.
                return super.commitContent(inputContentInfo, flags, opts);
            }
            InputContentInfo info = (InputContentInfo) ((CompatHolder) contentInfoCompat.delegate).delegate;
            // The caller's extras are copied rather than changed, and the content info is added
            // under a fixed key for the receiver.
            bundle = opts == null ? new Bundle() : new Bundle(opts);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        } else {
            // Without the flag the original extras, possibly null, pass through as-is.
            bundle = opts;
        }
        CompatHolder wrapped;
        ClipData clipData = new ClipData(((InputContentInfo) ((CompatHolder) contentInfoCompat.delegate).delegate).getDescription(),
                new ClipData.Item(((InputContentInfo) (wrapped = (CompatHolder) contentInfoCompat.delegate).delegate).getContentUri()));
        c_2 builder;
        // Source 2 marks the content as coming from an input method.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new CompatHolder(clipData, 2);
        } else {
            d_2 legacyBuilder = new d_2();
            builder = legacyBuilder;
            legacyBuilder.c = clipData;
            legacyBuilder.d = 2;
        }
        builder.Q(((InputContentInfo) wrapped.delegate).getLinkUri());
        builder.s(bundle);
        f_2 payload = builder.a();
        // A null result means the payload was taken, so true is returned; any other result sends
        // the commit to the wrapped connection.
        if (V_2.i(inAppMessageInsetsListener.view, payload) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
