/*
 * Wraps viewModelScope, so coroutines end when the view model is cleared. It also holds one
 * LiveData of UiChangeState, which BaseFragment observes to show or hide the loading dialog.
 * launchSafely, launchRequest and request are aliases of launch, and setLoading is an alias of
 * showLoading.
 */
package com.gallerel.mybase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Base of the view models: coroutine launching and the UI state (loading, tips) the screens observe. */
open class BaseViewModel : ViewModel() {
    private val uiChangeLiveData = MutableLiveData<UiChangeState>()

    fun getUiChangeLiveData(): MutableLiveData<UiChangeState> = uiChangeLiveData

    /** Runs [block] on the main thread; a thrown error goes to [error]. */
    fun launch(block: suspend () -> Unit, error: suspend (Throwable) -> Unit) =
        viewModelScope.launch {
            try {
                // Each call starts its own coroutine, so several requests may run at once.
                block()
            } catch (e: Throwable) {
                error(e)
            }
        }

    fun launchSafely(block: suspend () -> Unit, onError: suspend (Throwable) -> Unit) =
        launch(block, onError)

    fun launchRequest(block: suspend () -> Unit, onError: suspend (Throwable) -> Unit) =
        launch(block, onError)

    fun request(block: suspend () -> Unit, error: suspend (Throwable) -> Unit) =
        launch(block, error)

    /** Shows (true) or hides (false) the screen's loading dialog. */
    fun showLoading(loading: Boolean) {
        // Uses LiveData.setValue, so it must be called on the main thread; states posted here
        // carry no tip, so hasTip is false for them.
        uiChangeLiveData.value = UiChangeState(loading)
    }

    fun setLoading(loading: Boolean) = showLoading(loading)

    /** What the screen shows besides its data: the loading dialog, and a tip (kind, text). */
    class UiChangeState(private val loading: Boolean, private val tip: Pair<Int, String?>? = null) {
        fun isLoading() = loading
        fun hasTip() = tip != null
        // Call only after hasTip() is true; without a tip the !! throws.
        fun tipPair(): Pair<Int, String?> = tip!!
    }
}
