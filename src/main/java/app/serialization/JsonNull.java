/*
 * Singleton JSON null whose content is the text null and which reports itself as non-string. Its
 * serializer is fetched lazily from JsonNullSerializer.
 */
package app.serialization;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonNullSerializer;

@Serializable(with = JsonNullSerializer.class)
public final class JsonNull extends JsonPrimitive {
    public static final JsonNull INSTANCE = new JsonNull();
    /**
     * In PUBLICATION mode racing threads may each run the initializer, but all see one published
     * value; every run here yields the same INSTANCE.
     */
    public static final Lazy<KSerializer<?>> lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> JsonNullSerializer.INSTANCE);

    @Override // app.serialization.JsonPrimitive
    public String getContent() {
        // JsonPrimitive's toString returns this content, so printing INSTANCE gives null.
        return "null";
    }

    @Override // app.serialization.JsonPrimitive
    public boolean isString() {
        // Reported as non-string, so isString tells it apart from a quoted string whose content is
        // also null.
        return false;
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer.getValue();
    }
}
