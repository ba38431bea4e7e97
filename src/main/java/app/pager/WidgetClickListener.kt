package app.pager

import android.content.res.TypedArray
import android.os.Message
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.h_2
import com.google.android.material.datepicker.j_2
import com.google.android.material.internal.NavigationMenuItemView
import app.actionmode.ContextualActionMode
import app.appcompat.DialogButtonController
import app.appcompat.DrawerToggle
import app.bottomsheet.CancelableBottomSheetDialog
import app.content.PermissionCompat
import app.intro2.IntroFragment
import app.intro2.OnboardingPageFragment
import app.navigation.NavigationMenuController
import java.util.Collections

class WidgetClickListener(val selector: Int, val target: Any) : View.OnClickListener {

    /**
     * This fixes selector to 9, so clicks always reach the else branch.
     */
    constructor(fragment: IntroFragment) : this(9, fragment)

    override fun onClick(view: View) {
        when (selector) {
            0 -> {
                val pageFragment = target as OnboardingPageFragment
                // Primary permissions are collected first, then secondary ones. Only requestable
                // permissions not yet granted are kept, since checkSelfPermission returns 0 when
                // granted. A permission in both lists is added twice.
                val permissions = ArrayList<String?>()
                val primary = pageFragment.primaryPermissions
                if (primary != null) {
                    for (permission in primary) {
                        if (OnboardingPageFragment.isRequestable(permission)) {
                            if (PermissionCompat.checkSelfPermission(pageFragment.context, permission) != 0) {
                                permissions.add(permission)
                            }
                        }
                    }
                }
                val secondary = pageFragment.secondaryPermissions
                if (secondary != null) {
                    for (permission in secondary) {
                        if (OnboardingPageFragment.isRequestable(permission)) {
                            if (PermissionCompat.checkSelfPermission(pageFragment.context, permission) != 0) {
                                permissions.add(permission)
                            }
                        }
                    }
                }
                // Nulls are removed from a copy before the request. 15621 is the request code that
                // comes back with the result.
                val requestPermissions = ArrayList(permissions)
                requestPermissions.removeAll(Collections.singleton(null))
                ActivityCompat.requestPermissions(
                    pageFragment.activity!!, requestPermissions.toTypedArray(),
                    15621
                )
            }
            1 -> {
                val dialog = target as CancelableBottomSheetDialog
                // Only a cancelable dialog that is showing reacts to the tap.
                if (dialog.cancelable && dialog.isShowing) {
                    // Read the theme's close-on-touch-outside setting once
                    if (!dialog.canceledOnTouchOutsideSet) {
                        val array: TypedArray = dialog.context
                            .obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        // This defaults to true when the theme leaves the attribute unset. The
                        // TypedArray must be recycled after reading.
                        dialog.canceledOnTouchOutside = array.getBoolean(0, true)
                        array.recycle()
                        // This flag keeps later taps from reading the theme again.
                        dialog.canceledOnTouchOutsideSet = true
                    }
                    if (dialog.canceledOnTouchOutside) {
                        dialog.cancel()
                    }
                }
            }
            2 -> {
                val itemView = view as NavigationMenuItemView
                val controller = target as NavigationMenuController
                var checkedChanged = true
                // Adapter updates stay suspended while the menu performs the item action. They are
                // resumed before the menu view is refreshed.
                controller.adapter?.updateSuspended = true
                val itemData = itemView.itemData
                val performed = controller.menu.performItemAction(itemData, controller, 0)
                if (itemData != null && itemData.isCheckable && performed) {
                    controller.adapter!!.setCheckedItem(itemData)
                } else {
                    checkedChanged = false
                }
                controller.adapter?.updateSuspended = false
                // The menu view is refreshed only when a checkable item's action was performed.
                if (checkedChanged) {
                    controller.updateMenuView()
                }
            }
            3 -> {
                val calendar = target as com.google.android.material.datepicker.i
                // This toggles between YEAR and DAY, and any other current value is left as is.
                val current = calendar.f
                val year = h_2.YEAR
                if (current == year) {
                    calendar.m(h_2.DAY)
                } else if (current == h_2.DAY) {
                    calendar.m(year)
                }
            }
            4 -> {
                val picker = target as j_2
                val button = picker.H_3
                picker.q()
                throw NullPointerException()
            }
            5 -> {
                val toggle = target as DrawerToggle
                // Nothing happens unless the drawer indicator is enabled.
                if (toggle.drawerIndicatorEnabled) {
                    val drawerLayout = toggle.drawerLayout
                    // 8388611 is Gravity.START
                    val lockMode = drawerLayout.h(8388611)
                    val drawer = drawerLayout.e(8388611)
                    val isDrawerVisible = drawer?.let { DrawerLayout.p(it) } ?: false
                    // A visible drawer goes to c() unless lockMode is 2. Otherwise r() runs unless
                    // lockMode is 1.
                    if (isDrawerVisible && lockMode != 2) {
                        drawerLayout.c()
                    } else if (lockMode != 1) {
                        drawerLayout.r()
                    }
                }
            }
            6 -> {
                val controller = target as DialogButtonController
                val message: Message?
                if (view === controller.positiveButton && controller.positiveMessage != null) {
                    message = Message.obtain(controller.positiveMessage)
                } else if (view === controller.negativeButton && controller.negativeMessage != null) {
                    message = Message.obtain(controller.negativeMessage)
                } else {
                    message = if (view === controller.neutralButton && controller.neutralMessage != null) Message.obtain(controller.neutralMessage) else null
                }
                message?.sendToTarget()
                val handler = controller.handler
                // This message, with what 1 and the dialog, is sent on every click, even when no
                // button message matched.
                handler.obtainMessage(1, controller.dialog).sendToTarget()
            }
            7 -> (target as ContextualActionMode).finish()
            8 -> {
                // Nothing happens without a presenter or an expanded item.
                val presenter = (target as Toolbar).N
                val expandedItem = if (presenter == null) null else presenter.expandedItem
                expandedItem?.collapseActionView()
            }
            else -> {
                val intro = target as IntroFragment
                var fragment: Fragment? = null
                val currentAdapter = intro.pagerAdapter
                if (currentAdapter != null) {
                    // Without a pager adapter, fragment stays null and the cast below fails.
                    val lastIndex = currentAdapter.fragments.size - 1
                    val adapter = intro.pagerAdapter
                    if (adapter != null) {
                        fragment = adapter.fragmentAt(lastIndex)
                    }
                }
                // The last page must be an onboarding page
                val lastPage = fragment as OnboardingPageFragment
                // Done handling runs only after the last page passes the cast.
                intro.onDoneClicked()
            }
        }
    }
}
