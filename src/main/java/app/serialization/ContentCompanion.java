package app.serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class ContentCompanion {
    /**
     * Returns the serializer held in JsonPrimitiveSerializer.INSTANCE; nothing is built per call.
     */
    public final KSerializer serializer() {
        return JsonPrimitiveSerializer.INSTANCE;
    }
}
