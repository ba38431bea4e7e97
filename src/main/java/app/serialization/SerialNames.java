/*
 * Annotation kept at runtime carrying an array of names, readable by reflection.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerialNames {
    String[] names();
}
