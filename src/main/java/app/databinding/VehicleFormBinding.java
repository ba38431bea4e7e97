/*
 * Abstract binding for a large vehicle form. It keeps cards, layouts, inputs, buttons, labels, two
 * map views, a photo image, a registration question view and four nested bindings as twenty-nine
 * final fields. pendingSelection and selectedId start null because the constructor never assigns
 * them. The base is told of one observed local field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.talderix.gooutdoors.views.VehicleRegistrationQuestionView;
import com.google.android.gms.maps.MapView;

import app.databinding.fields.CustomFieldBinding;
import app.databinding.titles.TitleLayoutBinding;
import app.forms.FormViewModel;
import app.tag.ButtonLayoutBinding;

public abstract class VehicleFormBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout actionsLayout;
    public final TextView countLabel;
    public final CardView cardView;
    public final LinearLayout containerLayout;
    public final ButtonLayoutBinding dateField;
    public final MapView mapView;
    public final MapView secondMapView;
    public final Button saveButton;
    public final ImageView photoImage;
    public final TextView statusLabel;
    public final Button submitButton;
    public final EditText nameInput;
    public final EditText noteInput;
    public final AbstractSearchFormBinding includedBinding;
    public final TextView titleText;
    public final CustomFieldBinding headerBinding;
    public final LinearLayout filterLayout;
    public final VehicleRegistrationQuestionView registrationQuestion;
    public final EditText quantityInput;
    public final Button addButton;
    public final Button cancelButton;
    /**
     * Held as a FormViewModel; it stays null until set from outside the constructor.
     */
    public FormViewModel pendingSelection;
    /**
     * Boxed Integer, so null stands for no id set, as opposed to 0.
     */
    public Integer selectedId;
    public final LinearLayout detailsLayout;
    public final TitleLayoutBinding photoPicker;
    public final LinearLayout optionsLayout;
    public final TextView emptyLabel;
    public final TextView coordinatesLabel;
    public final EditText locationInput;
    public final EditText descriptionInput;
    public final Button deleteButton;

    /**
     * Twenty-nine arguments follow the view and are stored one-to-one into the same-named fields.
     * Five each are Button, EditText, TextView and LinearLayout, and two are MapView. Arguments of
     * the same type can be swapped without a compile error.
     */
    public VehicleFormBinding(Object bindingComponent, View view, CardView cardView, CustomFieldBinding headerBinding, Button submitButton, TextView titleText, AbstractSearchFormBinding includedBinding, LinearLayout containerLayout, EditText nameInput, TitleLayoutBinding photoPicker, EditText descriptionInput, LinearLayout detailsLayout, TextView countLabel, Button addButton, TextView emptyLabel, LinearLayout filterLayout, TextView statusLabel, LinearLayout actionsLayout, EditText quantityInput, VehicleRegistrationQuestionView registrationQuestion, LinearLayout optionsLayout, EditText noteInput, Button deleteButton, ButtonLayoutBinding dateField, Button saveButton, ImageView photoImage, EditText locationInput, MapView mapView, MapView secondMapView, TextView coordinatesLabel, Button cancelButton) {
        // Reserves one observed local field in the base; this constructor registers nothing in it.
        super(bindingComponent, view, 1);
        this.cardView = cardView;
        this.headerBinding = headerBinding;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.includedBinding = includedBinding;
        this.containerLayout = containerLayout;
        this.nameInput = nameInput;
        this.photoPicker = photoPicker;
        this.descriptionInput = descriptionInput;
        this.detailsLayout = detailsLayout;
        this.countLabel = countLabel;
        this.addButton = addButton;
        this.emptyLabel = emptyLabel;
        this.filterLayout = filterLayout;
        this.statusLabel = statusLabel;
        this.actionsLayout = actionsLayout;
        this.quantityInput = quantityInput;
        this.registrationQuestion = registrationQuestion;
        this.optionsLayout = optionsLayout;
        this.noteInput = noteInput;
        this.deleteButton = deleteButton;
        this.dateField = dateField;
        this.saveButton = saveButton;
        this.photoImage = photoImage;
        this.locationInput = locationInput;
        // mapView is taken before secondMapView. Both are MapView, so their order is kept only by
        // position.
        this.mapView = mapView;
        this.secondMapView = secondMapView;
        this.coordinatesLabel = coordinatesLabel;
        this.cancelButton = cancelButton;
    }
}
