/*
 * Abstract binding for a question row that holds four included bindings and a value TextView, plus
 * the GalteZo model that subclasses store and rebind. Its inflate() builds the row view itself and
 * returns a QuestionFieldBinding wrapped around that view.
 */
package app.databinding;

import com.talderix.gooutdoors.models.GalteZo;

public abstract class GalteZoBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultIndex = 0;
    public GalteZoBaseBinding(Object bindingComponent, android.view.View view, app.databinding.fields.CustomFieldBinding compositeCustomField, app.databinding.AbstractSearchFormBinding compositeFields, app.databinding.titles.TitleLayoutBinding compositeTitle, app.tag.ButtonLayoutBinding fieldError, android.widget.TextView fieldValue) {
        // One local field is declared to the base class, unlike the other base bindings here that
        // pass 0, so a single observed field slot exists for subclasses.
        super(bindingComponent, view, 1);
        this.firstView = compositeCustomField;
        this.secondView = compositeFields;
        this.thirdView = compositeTitle;
        this.fourthView = fieldError;
        this.textView = fieldValue;
    }
    protected GalteZo galteZo;

    public GalteZo getGalteZo() {
        return galteZo;
    }

    /** Sets the question and schedules its label to be rebound. */
    public abstract void setGalteZo(GalteZo galteZo);

    /** Inflates composite_questions_recycled_item, the row that QuestionFieldBinding binds. */
    public static GalteZoBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false and then adding the view by hand makes the row, not
        // the parent, the view that is wrapped; root must be non-null when attachToRoot is true,
        // or addView() fails.
        android.view.View view = inflater.inflate(com.talderix.gooutdoors.R.layout.composite_questions_recycled_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new QuestionFieldBinding(view);
    }
    public final app.databinding.fields.CustomFieldBinding firstView;
    public final app.databinding.AbstractSearchFormBinding secondView;
    public final app.databinding.titles.TitleLayoutBinding thirdView;
    public final app.tag.ButtonLayoutBinding fourthView;
    public final android.widget.TextView textView;
}
