package com.talderix.gooutdoors.modules.other.viewmodels

import loaders.ReportWildListLoader
import pages.ReportWildActionHandler

import androidx.lifecycle.MutableLiveData

class ReportWildViewModel : GoOutdoorsBaseViewModel() {
    /**
     * Both lists load lazily through the same loader class and differ only in the second argument.
     */
    val categoriesLazy = lazy(ReportWildListLoader(this, 0));

    val speciesLazy = lazy(ReportWildListLoader(this, 1));
    val message = MutableLiveData<String?>().apply { setValue("") };
    val cancelHandler = ReportWildActionHandler(this, 1);
    val submitHandler = ReportWildActionHandler(this, 0);

}
