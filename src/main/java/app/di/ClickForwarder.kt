/*
 * Adapts a function to View.OnClickListener; every kind value, listed or not, passes the clicked
 * view to the same function and drops its result.
 */
package app.di

import android.view.View

class ClickForwarder(
    val kind: Int,
    val function: (View) -> Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> function.invoke(view)
            1 -> function.invoke(view)
            2 -> function.invoke(view)
            else -> function.invoke(view)
        }
    }
}
