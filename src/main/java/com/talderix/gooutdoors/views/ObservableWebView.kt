/*
 * Extends WebView so that each scroll change, once a callback is set, writes the new top offset
 * into the PopUpFragment held by that callback.
 */
package com.talderix.gooutdoors.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.di.FragmentHolder
import app.listeners.Tagged
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment

class ObservableWebView (context: Context, attrs: AttributeSet) : WebView(context, attrs) {
    var onScrollChangedCallback : Tagged? = null
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The callback only acts as a presence check; the value reaches the fragment by casting
        // the callback to FragmentHolder.
        onScrollChangedCallback?.let {
            ((onScrollChangedCallback as FragmentHolder).fragment as PopUpFragment).pendingCount = t
        }
    }
}
