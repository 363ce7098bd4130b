package core

import androidx.lifecycle.MutableLiveData

/** Whether a billing screen is still loading. */
class LoadingLiveData<T> : MutableLiveData<T>()
