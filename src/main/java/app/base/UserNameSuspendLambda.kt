package app.base

import com.dradavia.labeling.presentation.SharedViewModel
import kotlin.coroutines.Continuation

/** Publishes the signed-in user's name, which the state screen greets. */
class UserNameSuspendLambda(
    private val viewModel: SharedViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (String?) -> Unit {
    override suspend fun invoke(name: String?) {
        viewModel.mutableUserName.value = name
    }
}
