/*
 * Holds two lazily loaded lists, a message starting empty, the last tapped contact data, and
 * cancel and submit handlers built from one class.
 */
package com.talderix.gooutdoors.modules.other.viewmodels

import loaders.ReportWildListLoader
import pages.ReportWildActionHandler

import androidx.lifecycle.MutableLiveData
import com.talderix.gooutdoors.models.ContactMethod
import com.talderix.gooutdoors.models.InformationType

class ReportWildViewModel : GoOutdoorsBaseViewModel() {
    /**
     * Each loader runs only when its .value is first read, and the result is then kept; the two
     * loaders differ only in type argument and int.
     */
    val categoriesLazy = lazy(ReportWildListLoader<InformationType>(this, 0));

    val speciesLazy = lazy(ReportWildListLoader<ContactMethod>(this, 1));
    val message = MutableLiveData<String?>().apply { setValue("") };
    /**
     * Both handlers are the same class bound to this ViewModel; only the int, 1 for cancel and 0
     * for submit, tells them apart.
     */
    val cancelHandler = ReportWildActionHandler(this, 1);
    val submitHandler = ReportWildActionHandler(this, 0);

    /** The data of the contact method last tapped. */
    @JvmField
    val selectedContactData = MutableLiveData<String?>()

}
