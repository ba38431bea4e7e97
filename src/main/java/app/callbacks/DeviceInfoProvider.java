/*
 * One class serves several callback roles, and the kind field picks the behaviour inside each
 * role. describe reads a string fact about the app or device from a Context, d builds a component
 * from a w_2 container, and b forwards failures to l1_2.f. then ignores its input and returns
 * u4.e_2.p(null). Each method switches on the same kind field independently, so one value can
 * choose different branches in different methods.
 */
package app.callbacks;

import H5.u_2;
import H5.w_2;

import N4.k_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import client.app.l1_2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.Set;

public final class DeviceInfoProvider implements N4.g_2, H5.f_2, k_2 {
    public final int kind;

    public DeviceInfoProvider(int kind) {
        this.kind = kind;
    }

    public String describe(Context context) {
        switch(this.kind) {
            case 9: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // A missing ApplicationInfo becomes an empty string, not null, so kinds 9 and 10
                // always return a string.
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            }
            case 10: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
            }
            case 11: {
                // The checks run in a fixed order and the first match wins. A device reporting
                // both the watch and the automotive feature yields "watch", and one reporting none
                // of the four yields an empty string.
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : (context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "")));
            }
            default: {
                // Every kind other than 9, 10 and 11 reports the installer. A null installer name
                // becomes an empty string and never reaches FirebaseCommonRegistrar.a.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
            }
        }
    }

    @Override
    public void b(Exception exception) {
        l1_2.f(exception);
    }

    @Override
    public Object d(w_2 container) {
        switch (this.kind) {
            case 1: {
                Set set = container.e(u_2.a(q6.a_2.class));
                q6.c_2 analyticsHandler = q6.c_2.d;
                if (analyticsHandler == null) {
                    // The field is read again under the class lock. Two threads that both saw null
                    // therefore cannot each build and publish their own q6.c_2: the first to enter
                    // creates it, and later ones reuse it.
                    synchronized (q6.c_2.class) {
                        analyticsHandler = q6.c_2.d;
                        if (analyticsHandler == null) {
                            analyticsHandler = new q6.c_2(0);
                            q6.c_2.d = analyticsHandler;
                        }
                    }
                }
                return new q6.b_2(set, analyticsHandler);
            }
            case 3:
                return FirebaseSessionsRegistrar.f(container);
            case 4:
                return FirebaseSessionsRegistrar.e(container);
            case 5:
                return FirebaseSessionsRegistrar.d(container);
            case 6:
                return FirebaseSessionsRegistrar.c(container);
            case 7:
                return FirebaseSessionsRegistrar.a(container);
            // Kinds 0 and 2, negative kinds and anything above 7 all fall through to b.
            default:
                return FirebaseSessionsRegistrar.b(container);
        }
    }

    @Override
    public Task then(Object value) {
        // The value is only cast and never read. A non-null value of another type still throws
        // ClassCastException.
        s6.f_2 input = (s6.f_2) value;
        return u4.e_2.p(null);
    }
}
