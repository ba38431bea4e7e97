/*
 * Decoder and composite decoder that also exposes a Json value and a JsonElement.
 */
package app.serialization;

public interface JsonNodeView extends kotlinx.serialization.encoding.Decoder, kotlinx.serialization.encoding.CompositeDecoder {
    kotlinx.serialization.json.Json getObjectContent();
    JsonElement getElementContent();
}
