/*
 * Subclass of b_2 that adds nothing, passing its i and A_2 arguments to the base constructor.
 */
package app.serialization;

import app.data2.A_2;
import app.serialization.b_2;
import app.serialization.i;

public final class JsonArrayContent extends b_2 {
    public JsonArrayContent(i json, A_2 helper) {
        super(json, helper);
    }
}
