package app.serialization;

import app.serialization.n_2;
import app.serialization.x_2;

@l9.h_2(with = x_2.class)
public final class JsonNull extends JsonPrimitive {
    /**
     * One shared instance. Its content is always the text null, and isString is false.
     */
    public static final JsonNull INSTANCE = new JsonNull();
    public static final u7.g_2 lazySerializer = f1.f_2.z(u7.i.PUBLICATION, n_2.m);

    @Override // app.serialization.JsonPrimitive
    public String getContent() {
        return "null";
    }

    @Override // app.serialization.JsonPrimitive
    public boolean isString() {
        return false;
    }

    public final l9.b_2 serializer() {
        // Each call reads the serializer from the holder above, through getValue.
        return (l9.b_2) lazySerializer.getValue();
    }
}
