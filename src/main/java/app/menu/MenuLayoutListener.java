/*
 * A single global-layout callback that switches on type to decide how to treat target, which each
 * branch casts to a different class. Type 0 updates a NavigationView's top padding and its top and
 * bottom inset foregrounds from where the view sits on screen and from its host Activity. Types 1
 * and 2 dismiss their target when its anchor view is missing or hidden, and otherwise refresh it.
 * Type 3 calls m on the target's g_3 when the popup's b() is false, then hands this listener and
 * the view's observer to F_2.a. Any other type dismisses an L_2 target whose anchor is detached or
 * off screen, and otherwise calls s() and c().
 */
package app.menu;

import R.V_2;

import a5.q_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

import java.util.Iterator;
import java.util.WeakHashMap;

import m.B_2;
import m.d_2;
import m.e_2;

import app.util2.F_2;
import app.util2.G_2;
import app.util2.L_2;
import app.util2.O_2;

/** Global layout listener shared by several views; {@code type} selects how {@code target} is handled. */
public final class MenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final int type;
    public final Object target;

    public MenuLayoutListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Only case 0 reads this flag; it stays false unless all three bottom-inset conditions
        // hold.
        boolean drawBottomInset = false;
        switch (this.type) {
            case 0:
                NavigationView navigationView = (NavigationView) this.target;
                // getLocationOnScreen fills the view's k array in place, and index 1 holds the y
                // coordinate, so atScreenTop is true only when the view's top is at screen y 0.
                int[] location = navigationView.k;
                navigationView.getLocationOnScreen(location);
                boolean atScreenTop = location[1] == 0;
                q_2 navigationMenuController = navigationView.h;
                // Padding is touched only when w changes. The new top padding is y when c has no
                // children and w is set, and 0 otherwise; for example, with y = 24, an empty c and
                // the view at the top, the padding becomes 24.
                if (navigationMenuController.w != atScreenTop) {
                    navigationMenuController.w = atScreenTop;
                    int currentHeaderInsetPadding = (navigationMenuController.c.getChildCount() != 0 || !navigationMenuController.w) ? 0 : navigationMenuController.y;
                    View view = navigationMenuController.b;
                    view.setPadding(0, currentHeaderInsetPadding, 0, view.getPaddingBottom());
                }
                // The top inset foreground is drawn only when the view is at the top and n is
                // true.
                navigationView.setDrawTopInsetForeground(atScreenTop && navigationView.n);
                Context context = navigationView.getContext();
                Activity activity = null;
                // This walks the ContextWrapper chain through getBaseContext until it reaches an
                // Activity. It stops with activity still null as soon as a context is not a
                // wrapper.
                while (true) {
                    if (context instanceof ContextWrapper) {
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                            break;
                        } else {
                            context = ((ContextWrapper) context).getBaseContext();
                        }
                    } else {
                        break;
                    }
                }
                // Without an Activity, the bottom inset foreground is left unchanged.
                if (activity != null) {
                    // This is true when the height of the view found by that id in the Activity
                    // equals the height of the navigation view.
                    boolean fillsContent = activity.findViewById(16908290).getHeight() == navigationView.getHeight();
                    // A navigation bar colour with an alpha of 0 counts as not visible.
                    boolean navigationBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    if (fillsContent && navigationBarVisible && navigationView.o) {
                        drawBottomInset = true;
                    }
                    // The bottom inset is set on every pass, so it goes back to false as soon as
                    // any of the three conditions fails.
                    navigationView.setDrawBottomInsetForeground(drawBottomInset);
                    return;
                }
                return;
            case 1:
                e_2 menuPopupWindow = (e_2) this.target;
                // This branch acts only when b() is true, j is not empty, and the a.z of j's first
                // element is false.
                if (menuPopupWindow.b() && menuPopupWindow.j.size() > 0 && !((d_2) menuPopupWindow.j.get(0)).a.z) {
                    View shownAnchor = menuPopupWindow.q;
                    // If the anchor q is null or not shown, the whole target is dismissed;
                    // otherwise c() is called on the a of every element in j.
                    if (shownAnchor == null || !shownAnchor.isShown()) {
                        menuPopupWindow.dismiss();
                        return;
                    }
                    Iterator it = menuPopupWindow.j.iterator();
                    while (it.hasNext()) {
                        ((d_2) it.next()).a.c();
                    }
                }
                return;
            case 2:
                B_2 menuPopupHelper = (B_2) this.target;
                // This branch acts only when b() is true and j.z is false; it dismisses when the
                // anchor o is null or not shown, and otherwise calls c() on j.
                if (menuPopupHelper.b() && !menuPopupHelper.j.z) {
                    View anchorView = menuPopupHelper.o;
                    if (anchorView == null || !anchorView.isShown()) {
                        menuPopupHelper.dismiss();
                        return;
                    } else {
                        menuPopupHelper.j.c();
                        return;
                    }
                }
                return;
            case 3:
                O_2 spinnerView = (O_2) this.target;
                // g_3.m runs only while the internal popup's b() is false, using the values G_2.b
                // and G_2.a compute for the view.
                if (!spinnerView.getInternalPopup().b()) {
                    spinnerView.g_3.m(G_2.b(spinnerView), G_2.a(spinnerView));
                }
                ViewTreeObserver viewTreeObserver = spinnerView.getViewTreeObserver();
                // The observer may be null, in which case F_2.a is skipped.
                if (viewTreeObserver != null) {
                    F_2.a(viewTreeObserver, this);
                    return;
                }
                return;
            default:
                // Any type outside 0 to 3 falls into this branch, which casts target to L_2.
                L_2 dropdownPopup = (L_2) this.target;
                View dropdownAnchor = dropdownPopup.H;
                dropdownPopup.getClass();
                WeakHashMap weakHashMap = V_2.a;
                // The target is dismissed when anchor H is detached or getGlobalVisibleRect
                // reports no visible area. That call also fills F with the visible rectangle used
                // on the next steps.
                if (!dropdownAnchor.isAttachedToWindow() || !dropdownAnchor.getGlobalVisibleRect(dropdownPopup.F)) {
                    dropdownPopup.dismiss();
                    return;
                }
                // s() runs before c(), and both run only while the anchor is attached and visible.
                dropdownPopup.s();
                dropdownPopup.c();
                return;
        }
    }
}
