package app.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.presentation.base.BaseBindingActivity
import com.dradavia.labeling.presentation.MainActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of MainActivity: the activity component is built from the application's graph, the
 * activity is injected before it is created, and view models come from Hilt's factory.
 */
abstract class HiltBaseActivity : BaseBindingActivity<ViewBinding>(), GeneratedComponentManager<Any> {

    abstract val binding: ViewBinding

    private val componentManager by lazy { ActivityComponentManager(this) }

    private var injected = false

    override fun createBinding(): ViewBinding = binding

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!injected) {
            injected = true
            (generatedComponent() as MainActivityInjector).injectMainActivity(this as MainActivity)
        }
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
