/*
 * Navigation action to the state screen that passes one BaseStateType under the key "stateType".
 */
package app.tutorial

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dradavia.labeling.R
import com.dradavia.labeling.presentation.states.BaseStateType
import java.io.Serializable

data class ActionTutorialScreenToStateScreen(
    val stateType: BaseStateType
) : NavDirections {
    override val actionId = R.id.action_tutorialScreen_to_stateScreen

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check uses the declared class, so every instance takes the same branch.
            // Parcelable wins when both interfaces apply, and if neither applies, every read of
            // arguments throws.
            if (Parcelable::class.java.isAssignableFrom(BaseStateType::class.java)) {
                result.putParcelable("stateType", stateType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BaseStateType::class.java)) {
                result.putSerializable("stateType", stateType as Serializable)
            } else {
                throw UnsupportedOperationException(BaseStateType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
