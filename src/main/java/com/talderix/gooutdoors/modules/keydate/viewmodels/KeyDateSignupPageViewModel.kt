/*
 * Holds seven nullable Boolean LiveData flags, each set to false on construction, on top of the
 * services and config it inherits from GoOutdoorsBaseViewModel.
 */
package com.talderix.gooutdoors.modules.keydate.viewmodels

import androidx.lifecycle.MutableLiveData

import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

class KeyDateSignupPageViewModel:GoOutdoorsBaseViewModel()
{
    /**
     * setValue runs during construction, which LiveData allows only on the main thread; observers
     * get false first rather than an unset value.
     */
    val pageOne = MutableLiveData<Boolean?>().apply { setValue(false) };
    val pageTwo = MutableLiveData<Boolean?>().apply { setValue(false) };
    val pageThree = MutableLiveData<Boolean?>().apply { setValue(false) };
    val pageFour = MutableLiveData<Boolean?>().apply { setValue(false) };
    val pageFive = MutableLiveData<Boolean?>().apply { setValue(false) };
    val pageSix = MutableLiveData<Boolean?>().apply { setValue(false) };
    val pageSeven = MutableLiveData<Boolean?>().apply { setValue(false) };
}
