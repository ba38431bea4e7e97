package obletro

import androidx.lifecycle.MutableLiveData

import app.ui.MultiTypeListAdapter

import com.talderix.gooutdoors.models.ObleTroData
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

/**
 * The bird trail shown by the trail screens: its stops fill the list, and a tapped stop's position
 * goes out through clickedPosition (also read as stops and stopSelection).
 */
class ObleTroViewModel : GoOutdoorsBaseViewModel() {

    @JvmField
    var obleTroData: ObleTroData? = null

    val obleTro: ObleTroData?
        get() = obleTroData

    val trailData: ObleTroData?
        get() = obleTroData

    val clickedPosition = MutableLiveData<Int?>()

    val stops: MutableLiveData<Int?>
        get() = clickedPosition

    val stopSelection: MutableLiveData<Int?>
        get() = clickedPosition

    val adapter: MultiTypeListAdapter by lazy { MultiTypeListAdapter(this) }
}
