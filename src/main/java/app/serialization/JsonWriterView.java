/*
 * Encoder and composite encoder that exposes a Json value and takes a whole JsonElement through
 * setRootElement.
 */
package app.serialization;

public interface JsonWriterView extends kotlinx.serialization.encoding.Encoder, kotlinx.serialization.encoding.CompositeEncoder {
    kotlinx.serialization.json.Json getRootObject();

    void setRootElement(JsonElement jsonElement);
}
