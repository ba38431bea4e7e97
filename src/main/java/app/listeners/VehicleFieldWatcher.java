/*
 * Pushes each non-empty edit of one text field into the vehicle held by a
 * VehicleRegistrationQuestionView's selected-vehicle LiveData. The watchedField index picks which
 * VehicleField is written. The current vehicle is cloned, the clone is changed, and the clone is
 * set back as the LiveData value, so observers receive a new object rather than a mutated one.
 * Only onTextChanged() does work; the other callbacks switch on watchedField with no cases.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import com.talderix.gooutdoors.models.CustomerWMAVehicles;
import com.talderix.gooutdoors.models.VehicleField;
import com.talderix.gooutdoors.views.VehicleRegistrationQuestionView;

public final class VehicleFieldWatcher implements TextWatcher {
    /**
     * 0 writes Model, 1 writes Desc, and every other value writes Year.
     */
    public final int watchedField;
    public final VehicleRegistrationQuestionView vehicleView;

    public VehicleFieldWatcher(final VehicleRegistrationQuestionView vehicleView, final int watchedField) {
        this.watchedField = watchedField;
        this.vehicleView = vehicleView;
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        switch (this.watchedField) {
        }
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // The three branches differ only in the VehicleField passed to setProperty().
        switch (this.watchedField) {
            case 0:
                // Null or empty text returns without touching the LiveData, so clearing a field
                // keeps the last non-empty value. For example, deleting "F150" one character at a
                // time stores "F15", "F1" and "F", then stops updating.
                if (s != null) {
                    if (s.length() > 0) {
                        MutableLiveData liveVehicle = this.vehicleView.getSelectedVehicle();
                        // The raw MutableLiveData returns Object, so this cast fails with
                        // ClassCastException if anything other than a CustomerWMAVehicles was
                        // stored.
                        CustomerWMAVehicles vehicle = (CustomerWMAVehicles) liveVehicle.getValue();
                        if (vehicle != null) {
                            // Editing a clone leaves the object that observers already hold
                            // unchanged until the new one is set.
                            CustomerWMAVehicles vehicleCopy = vehicle.clone();
                            if (vehicleCopy != null) {
                                vehicleCopy.setProperty(s.toString(), VehicleField.Model);
                            }
                            // If clone() returns null, that null replaces the selected vehicle.
                            vehicle = vehicleCopy;
                        } else {
                            // With no vehicle selected, setValue(null) still runs and delivers
                            // null to active observers again.
                            vehicle = null;
                        }
                        // LiveData.setValue() must be called on the main thread, where an EditText
                        // delivers its TextWatcher callbacks.
                        liveVehicle.setValue(vehicle);
                    }
                }
                break;
            case 1:
                if (s != null) {
                    if (s.length() > 0) {
                        MutableLiveData liveVehicle = this.vehicleView.getSelectedVehicle();
                        CustomerWMAVehicles vehicle = (CustomerWMAVehicles) liveVehicle.getValue();
                        if (vehicle != null) {
                            CustomerWMAVehicles vehicleCopy = vehicle.clone();
                            if (vehicleCopy != null) {
                                vehicleCopy.setProperty(s.toString(), VehicleField.Desc);
                            }
                            vehicle = vehicleCopy;
                        } else {
                            vehicle = null;
                        }
                        liveVehicle.setValue(vehicle);
                    }
                }
                break;
            default:
                if (s != null) {
                    if (s.length() > 0) {
                        MutableLiveData liveVehicle = this.vehicleView.getSelectedVehicle();
                        CustomerWMAVehicles vehicle = (CustomerWMAVehicles) liveVehicle.getValue();
                        if (vehicle != null) {
                            CustomerWMAVehicles vehicleCopy = vehicle.clone();
                            if (vehicleCopy != null) {
                                // Any index other than 0 or 1, such as 2, updates Year here.
                                vehicleCopy.setProperty(s.toString(), VehicleField.Year);
                            }
                            vehicle = vehicleCopy;
                        } else {
                            vehicle = null;
                        }
                        liveVehicle.setValue(vehicle);
                    }
                }
                break;
        }
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        switch (this.watchedField) {
        }
    }

    private final void onYearChanged(final int index, final int before, final int after, final CharSequence text) {
    }

    private final void onDescChanged(final int index, final int before, final int after, final CharSequence text) {
    }

    private final void onMakeChanged(final int index, final int before, final int after, final CharSequence text) {
    }

    private final void onYearEdited(final Editable s) {
    }

    private final void onDescEdited(final Editable s) {
    }

    private final void onMakeEdited(final Editable s) {
    }
}
