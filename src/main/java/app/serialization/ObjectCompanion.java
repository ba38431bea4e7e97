package app.serialization;

import app.serialization.f_2;

public final class ObjectCompanion {
    /**
     * Returns the serializer held in f_2.a; nothing is built per call.
     */
    public final l9.b_2 serializer() {
        return f_2.a;
    }
}
