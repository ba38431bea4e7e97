package app.serialization;

/**
 * Exposes the root object and lets the root element be replaced.
 */
public interface JsonWriterView extends o9.d_2, o9.b_2 {
    q9.b_2 getRootObject();

    void setRootElement(JsonElement jsonElement);
}
