/*
 * Builds view models by reflection, passing all of them the one Repository given to the factory.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.sentence.Repository

/**
 * The factory the *RepositoryProvider lambdas hand to `viewModels`: builds the view models whose
 * @Keep constructor takes the Repository (MainViewModel, TransViewModel).
 */
class RepositoryViewModelFactory(private val repository: Repository) : ViewModelProvider.Factory {
    /**
     * The view model class needs a public constructor taking exactly one Repository; without one,
     * getConstructor throws NoSuchMethodException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(Repository::class.java).newInstance(repository)
}
