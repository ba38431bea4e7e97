/*
 * Builds twelve extension descriptors once, in a static block. Each one is made by o_2.g or o_2.h
 * from a first argument taken from a p8 type, a default, a number, an N_2 kind and a value class.
 * registerAll then adds all twelve to a given f_2 registry. Every field is final and set before
 * registerAll can run.
 */
package app.proto;

import p8.C_2;
import p8.G_2;
import p8.Q_2;
import p8.W_2;
import p8.Z_2;
import p8.d_2;
import p8.g_2;
import p8.j_2;
import p8.l_2;
import p8.t_2;
import p8.y_2;

import v8.N_2;
import v8.f_2;
import v8.n_2;
import v8.o_2;

public abstract class ExtensionDescriptors {
    public static final n_2 fieldExtension;
    public static final n_2 enumValueExtension;
    public static final n_2 enumValueOptionsExtension;
    public static final n_2 enumOptionsExtension;
    public static final n_2 fileOptionsExtension;
    public static final n_2 int32Extension;
    public static final n_2 messageOptionsExtension;
    public static final n_2 messageSetExtension;
    public static final n_2 methodOptionsExtension;
    public static final n_2 oneofOptionsExtension;
    public static final n_2 rangeOptionsExtension;
    public static final n_2 serviceOptionsExtension;

    static {
        C_2 descriptor = C_2.l;
        // The only INT32 descriptor, with a null default, number 151 and Integer as its class.
        int32Extension = o_2.h(descriptor, 0, null, 151, N_2.INT32, Integer.class);
        j_2 fileOptions = j_2.K;
        g_2 declaration = g_2.h;
        // Eight descriptors share the default g_2.h, number 150, the MESSAGE kind and class g_2;
        // they differ only in their first argument.
        fileOptionsExtension = o_2.g(fileOptions, declaration, 150, N_2.MESSAGE, g_2.class);
        messageOptionsExtension = o_2.g(l_2.j, declaration, 150, N_2.MESSAGE, g_2.class);
        serviceOptionsExtension = o_2.g(y_2.v, declaration, 150, N_2.MESSAGE, g_2.class);
        G_2 options = G_2.v;
        enumOptionsExtension = o_2.g(options, declaration, 150, N_2.MESSAGE, g_2.class);
        // enumOptions, enumValueOptions and methodOptions all use G_2.v as their first argument
        // and are told apart by the numbers 150, 152 and 153.
        enumValueOptionsExtension = o_2.g(options, declaration, 152, N_2.MESSAGE, g_2.class);
        methodOptionsExtension = o_2.g(options, declaration, 153, N_2.MESSAGE, g_2.class);
        d_2 defaultValue = d_2.q;
        // Built with o_2.h, passing d_2.q twice and using class d_2 instead of g_2. Its number 151
        // also appears on int32Extension, but with a different first argument.
        oneofOptionsExtension = o_2.h(options, defaultValue, defaultValue, 151, N_2.MESSAGE, d_2.class);
        rangeOptionsExtension = o_2.g(t_2.h, declaration, 150, N_2.MESSAGE, g_2.class);
        messageSetExtension = o_2.g(Z_2.m, declaration, 150, N_2.MESSAGE, g_2.class);
        fieldExtension = o_2.g(Q_2.u, declaration, 150, N_2.MESSAGE, g_2.class);
        enumValueExtension = o_2.g(W_2.n, declaration, 150, N_2.MESSAGE, g_2.class);
    }

    /**
     * Adds each of the twelve descriptors exactly once, in the order they are built. A new
     * descriptor is registered only if a call is added here.
     */
    public static void registerAll(f_2 extensionRegistry) {
        extensionRegistry.a(int32Extension);
        extensionRegistry.a(fileOptionsExtension);
        extensionRegistry.a(messageOptionsExtension);
        extensionRegistry.a(serviceOptionsExtension);
        extensionRegistry.a(enumOptionsExtension);
        extensionRegistry.a(enumValueOptionsExtension);
        extensionRegistry.a(methodOptionsExtension);
        extensionRegistry.a(oneofOptionsExtension);
        extensionRegistry.a(rangeOptionsExtension);
        extensionRegistry.a(messageSetExtension);
        extensionRegistry.a(fieldExtension);
        extensionRegistry.a(enumValueExtension);
    }
}
