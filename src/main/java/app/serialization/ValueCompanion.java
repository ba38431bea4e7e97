package app.serialization;

import app.serialization.B_2;

public final class ValueCompanion {
    /**
     * Returns the serializer held in B_2.a; nothing is built per call.
     */
    public final l9.b_2 serializer() {
        return B_2.a;
    }
}
