package viewmodels

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The hosting activity's view model of type VM, for a view whose context is a ComponentActivity;
 * factoryProducer gives the factory that builds it when the activity has none yet.
 */
inline fun <reified VM : ViewModel> View.viewModels(
    noinline factoryProducer: () -> ViewModelProvider.Factory
): Lazy<VM> = (context as ComponentActivity).viewModels(factoryProducer = factoryProducer)
