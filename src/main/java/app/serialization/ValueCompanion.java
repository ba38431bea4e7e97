package app.serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonArraySerializer;

public final class ValueCompanion {
    /**
     * Returns the serializer held in JsonArraySerializer.INSTANCE; nothing is built per call.
     */
    public final KSerializer serializer() {
        return JsonArraySerializer.INSTANCE;
    }
}
