/*
 * Abstract JSON primitive whose subclasses supply the content text and whether it is a string.
 * toString returns that content as is, adding no quotes even for strings.
 */
package app.serialization;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

@Serializable(with = JsonPrimitiveSerializer.class)
public abstract class JsonPrimitive extends JsonElement {
    public static final ContentCompanion Companion = new ContentCompanion();

    public abstract String getContent();

    public abstract boolean isString();

    public String toString() {
        return getContent();
    }
}
