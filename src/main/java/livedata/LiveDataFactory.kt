package livedata

import androidx.lifecycle.MutableLiveData

/**
 * Makes the view models' LiveData fields with their first value already set.
 */
object LiveDataFactory {

    @JvmStatic
    fun <T> create(value: T): MutableLiveData<T> = MutableLiveData(value)
}
