package app.serialization;

import app.serialization.E_2;

@l9.h_2(with = E_2.class)
public abstract class JsonPrimitive extends JsonElement {
    public static final ContentCompanion Companion = new ContentCompanion();

    public abstract String getContent();

    public abstract boolean isString();

    /**
     * toString returns getContent unchanged, with nothing added around it.
     */
    public String toString() {
        return getContent();
    }
}
