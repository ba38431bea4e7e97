package app.serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class ObjectCompanion {
    /**
     * Returns the serializer held in JsonObjectSerializer.INSTANCE; nothing is built per call.
     */
    public final KSerializer serializer() {
        return JsonObjectSerializer.INSTANCE;
    }
}
