package app.serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

public final class PrimitiveCompanion {
    /**
     * Returns JsonElementSerializer.INSTANCE; JsonElement's annotation names the same p_2 class.
     */
    public final KSerializer serializer() {
        return JsonElementSerializer.INSTANCE;
    }
}
