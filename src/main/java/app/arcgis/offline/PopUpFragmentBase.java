package app.arcgis.offline;


import app.di.AppComponent;
import app.di.SingletonComponentImpl;
import app.offlinemap.OfflineMapDao;
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment;
import com.talderix.gooutdoors.utilities.CameraGalleryPicker;

/**
 * Adds the popup's own fields to BaseFragment's injection: the image picker and the offline map
 * DAO. The flag limits this to once per instance.
 */
public abstract class PopUpFragmentBase extends app.home.BaseFragment {
    public boolean injected = false;

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        if (!injected) {
            // The flag is set before any lookup, so a provider that throws is not retried on a
            // later attach.
            injected = true;
            // generatedComponent() must be an AppComponent, and this must be a PopUpFragment, or a
            // cast throws.
            SingletonComponentImpl component = ((AppComponent) generatedComponent()).dependencies;
            PopUpFragment popUpFragment = (PopUpFragment) this;
            // imagePicker is filled from keyStoreService, and attachmentsLoader from
            // offlineMapsService.
            popUpFragment.imagePicker = (CameraGalleryPicker) component.keyStoreService.get();
            popUpFragment.setAttachmentsLoader((OfflineMapDao) component.offlineMapsService.get());
        }
    }
}
