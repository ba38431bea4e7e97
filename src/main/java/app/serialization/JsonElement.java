package app.serialization;

import app.serialization.p_2;

/**
 * Subclasses can name their own serializer, as JsonPrimitive and JsonNull do.
 */
@l9.h_2(with = p_2.class)
public abstract class JsonElement {
    public static final PrimitiveCompanion Companion = new PrimitiveCompanion();
}
