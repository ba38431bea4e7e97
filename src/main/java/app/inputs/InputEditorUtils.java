/*
 * Sets the editor's initial surrounding text to the whole sequence, starting at offset 0.
 */
package app.inputs;

import android.view.inputmethod.EditorInfo;

public abstract class InputEditorUtils {
    public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence) {
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }
}
