package listener;

import android.view.View;

/** A view click listener that hands each click to its handler with this listener's id. */
public final class ClickListener implements View.OnClickListener {
    private final ClickHandler handler;
    private final int id;

    public ClickListener(ClickHandler handler, int id) {
        this.handler = handler;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(id);
    }
}
