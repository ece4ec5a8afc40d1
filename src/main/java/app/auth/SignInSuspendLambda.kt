package app.auth

import com.dradavia.labeling.presentation.auth.AuthorizationViewModel
import kotlin.coroutines.Continuation

/** Publishes whether the Google account was signed in; the authorization screen navigates on true. */
class SignInSuspendLambda(
    private val viewModel: AuthorizationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(signedIn: Boolean) {
        viewModel.mutableAuthorized.value = signedIn
    }
}
