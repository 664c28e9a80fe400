/*
 * Shows a page with a back icon, a title and a list stacked from top to bottom. It also observes
 * audioLanguage on the activity's MainViewModel, with this view as the lifecycle owner. onMeasure
 * gives the list whatever height the icon and title leave, and onLayout places the children in
 * that same order.
 */
package com.cydetro.record.more.ui

import android.content.Context
import android.view.Gravity
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.view.marginLeft
import androidx.core.view.marginTop
import com.cydetro.record.R
import com.cydetro.record.audio.viewmodel.MainViewModel
import com.cydetro.record.widget.LifecycleViewGroup
import app.language.LanguageItem
import app.recorder.ui.LayoutObserver
import app.settings.ui.RecyclerViewSetup
import app.home.ContextRepositoryProvider
import widgets.ToastUtils
import views.ViewUtils

class AudioLanguageLayout(context: Context) : LifecycleViewGroup(context) {

    /**
     * The ViewModel is scoped to the hosting activity, so other callers of viewModels on that
     * activity share it. The cast throws if the context is not a ComponentActivity.
     */
    private val viewModel by (this.context as ComponentActivity).viewModels<MainViewModel>(
        factoryProducer = ContextRepositoryProvider(context)
    )

    private val icon = ViewUtils.createBackIcon(this)
    private val title = ViewUtils.createTitle(this, R.string.title_audio_language)
    @JvmField val label = ViewUtils.getString(this, R.string.instruction_audio_language)
    /**
     * Nothing in this class assigns it, so it stays null until it is set from outside.
     */
    @JvmField var languages: Array<LanguageItem>? = null
    @JvmField val list = ToastUtils.createRecyclerView(0, 7, RecyclerViewSetup(context), this)

    init {
        // Reading viewModel here creates the ViewModel during construction.
        viewModel.audioLanguage.observe(this, LayoutObserver(this, context, 1))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The icon goes first because the title's top is read from icon.bottom, and the list's top
        // is read from title.bottom.
        ViewUtils.placeAt(icon, icon.marginLeft, icon.marginTop, Gravity.START)
        ViewUtils.placeAt(title, title.marginLeft, icon.bottom + title.marginTop, Gravity.START)
        ViewUtils.placeAt(list, 0, title.bottom + list.marginTop, Gravity.START)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The icon and title are measured before the list because their outer heights are taken
        // from its space. For example, a 900 px spec with a 56 px icon and a 120 px title leaves
        // the list 724 px, less its own margins.
        measureChild(icon, widthMeasureSpec, heightMeasureSpec)
        measureChild(title, widthMeasureSpec, heightMeasureSpec)
        // The list takes the height left below the icon and the title
        measureChildWithMargins(
            list,
            widthMeasureSpec,
            0,
            heightMeasureSpec,
            ViewUtils.outerHeight(icon) + ViewUtils.outerHeight(title)
        )
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        const val defaultPosition = 0

        /** The MainViewModel this page reads the audio language from (AudioLanguageSelectHandler sets it). */
        @JvmStatic
        fun viewModelOf(layout: AudioLanguageLayout): MainViewModel = layout.viewModel
    }
}
