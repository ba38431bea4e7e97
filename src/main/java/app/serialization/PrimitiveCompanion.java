package app.serialization;

import app.serialization.p_2;

public final class PrimitiveCompanion {
    /**
     * Returns p_2.a; JsonElement's annotation names the same p_2 class.
     */
    public final l9.b_2 serializer() {
        return p_2.a;
    }
}
