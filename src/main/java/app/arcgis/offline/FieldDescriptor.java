/*
 * Plain mutable holder for a field's name, scale and width, all public fields.
 */
package app.arcgis.offline;

import com.sytenix.data.FieldType;

public final class FieldDescriptor {
    public String fieldName;
    public int scale;
    public int width;

    public FieldDescriptor() {
        FieldType.Text text = FieldType.Text.INSTANCE;
    }
}
