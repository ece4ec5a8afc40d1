package app.result

import androidx.lifecycle.MutableLiveData

/** The view models' writable live values and events; observers read them as LiveData. */
open class LiveEvent<T> : MutableLiveData<T>()
