package app.serialization;

import app.serialization.E_2;

public final class ContentCompanion {
    /**
     * Returns the serializer held in E_2.a; nothing is built per call.
     */
    public final l9.b_2 serializer() {
        return E_2.a;
    }
}
