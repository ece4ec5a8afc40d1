package app.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Result
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base ViewModel that provides common functionality:
 * - Loading state management with nested calls support
 * - Error handling with custom error handlers
 * - Connection state checking
 */
abstract class BaseViewModel : ViewModel() {

    // Counter for nested loading calls
    private val loadingCount = AtomicInteger(0)

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableError = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = mutableError

    private val mutableNoConnection = MutableLiveData<Boolean>()
    val noConnection: LiveData<Boolean> = mutableNoConnection

    /**
     * Launch coroutine without showing loading state.
     */
    @JvmOverloads
    fun <T> launchWithoutProgress(
        action: suspend () -> Result<T>,
        onSuccess: suspend (T) -> Unit = {},
        errorHandler: (Throwable) -> Boolean = { false }
    ) {
        viewModelScope.launch {
            when (val result = action()) {
                is Result.Success -> onSuccess(result.data)
                is Result.Failure -> handleError(errorHandler, result.exception)
            }
        }
    }

    /**
     * Launch coroutine with loading indicator.
     * Shows loading state during operation execution.
     */
    @JvmOverloads
    fun <T> launch(
        action: suspend () -> Result<T>,
        onSuccess: suspend (T) -> Unit = {},
        errorHandler: (Throwable) -> Boolean = { false }
    ) {
        viewModelScope.launch {
            setLoading(true)

            when (val result = action()) {
                is Result.Success -> {
                    // The indicator is released before onSuccess runs, so a launch started from
                    // onSuccess counts from a settled state.
                    setLoading(false)
                    onSuccess(result.data)
                }

                is Result.Failure -> {
                    // The error is published while loading is still true and is cleared only after
                    // that, the reverse of the success order.
                    handleError(errorHandler, result.exception)
                    setLoading(false)
                }
            }
        }
    }

    /**
     * Launch coroutine with loading indicator after waiting the given delay.
     * The loading state is shown while waiting.
     */
    @JvmOverloads
    fun <T> launchWithDelay(
        delayMillis: Long,
        action: suspend () -> Result<T>,
        onSuccess: suspend (T) -> Unit = {},
        errorHandler: (Throwable) -> Boolean = { false }
    ) {
        viewModelScope.launch {
            setLoading(true)
            // The wait counts as loading; with 500 ms, the indicator shows for 500 ms before
            // action starts.
            delay(delayMillis)

            when (val result = action()) {
                is Result.Success -> {
                    setLoading(false)
                    onSuccess(result.data)
                }

                is Result.Failure -> {
                    handleError(errorHandler, result.exception)
                    setLoading(false)
                }
            }
        }
    }

    /**
     * Launch coroutine with loading and connection check.
     * When there is no connection, nothing is executed and [noConnection] is set to true.
     */
    @JvmOverloads
    fun <T> launchWithRequiredConnection(
        action: suspend () -> Result<T>,
        onSuccess: suspend (T) -> Unit = {},
        hasConnection: Boolean,
        errorHandler: (Throwable) -> Boolean = { false }
    ) {
        viewModelScope.launch {
            // Uses the value passed in at call time; the connection is not re-checked inside the
            // coroutine.
            if (!hasConnection) {
                mutableNoConnection.value = true
                // Returns before setLoading(true), so the counter and indicator are untouched when
                // offline.
                return@launch
            }
            mutableNoConnection.value = false
            setLoading(true)

            when (val result = action()) {
                is Result.Success -> {
                    setLoading(false)
                    onSuccess(result.data)
                }

                is Result.Failure -> {
                    handleError(errorHandler, result.exception)
                    setLoading(false)
                }
            }
        }
    }

    /**
     * Internal error handler that tries custom handler first,
     * then publishes the error to [error] if it was not handled.
     */
    private fun handleError(errorHandler: (Throwable) -> Boolean, throwable: Throwable) {
        // A handler returning true keeps the error out of error.
        if (!errorHandler(throwable)) {
            mutableError.value = throwable
        }
    }

    /**
     * Manages loading state with nested calls support using atomic counter.
     * When multiple async operations run simultaneously, loading indicator
     * remains active until all operations complete.
     *
     * @param isLoading true to increment counter, false to decrement
     */
    fun setLoading(isLoading: Boolean) {
        val count = if (isLoading) {
            loadingCount.incrementAndGet()
        } else {
            // Never lets the counter drop below zero: an unmatched setLoading(false) leaves it at
            // 0 and reports not loading, so a later true still shows the indicator.
            if (loadingCount.get() > 0) loadingCount.decrementAndGet() else 0
        }

        // Visible while any call is pending. For example, two overlapping launches raise the count
        // to 1 and then 2; the first to finish brings it to 1 (still true), and the second to 0
        // (false).
        mutableLoading.value = count != 0
    }
}
