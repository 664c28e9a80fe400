/*
 * ViewModel exposing one fixed list: the audio_languages names zipped with the audio_languages_id
 * codes into LanguageItem, built once when the model is created.
 */
package h8

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.language.LanguageItem
import com.cydetro.record.R

/** The onboarding's data (SubjectSelectorLayout): the languages a class can be in. */
class GuideViewModel(application: Application) : AndroidViewModel(application) {

    /** The app's audio languages in resource order, paired by index as MainActivity pairs them. */
    val subjects: LiveData<List<LanguageItem>> = MutableLiveData(
        application.resources.let { res ->
            val names = res.getStringArray(R.array.audio_languages)
            // Names are read by the id array's positions, so a shorter names array throws here,
            // while extra names are ignored.
            res.getStringArray(R.array.audio_languages_id).mapIndexed { index, id -> LanguageItem(id, names[index]) }
        }
    )
}
