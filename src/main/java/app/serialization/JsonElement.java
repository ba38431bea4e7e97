/*
 * Abstract base extended by JsonPrimitive, serialized with JsonElementSerializer, with a shared
 * PrimitiveCompanion in Companion.
 */
package app.serialization;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonElementSerializer;

@Serializable(with = JsonElementSerializer.class)
public abstract class JsonElement {
    public static final PrimitiveCompanion Companion = new PrimitiveCompanion();
}
