/*
 * Shows the interface-language page: a back icon, a title and a list of the built-in languages.
 * The saved choice is located once, when the page is constructed. The children are measured so
 * that the list gets the height left below the icon and title, and they are laid out in that
 * vertical order.
 */
package com.cydetro.record.more.ui

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.view.marginLeft
import androidx.core.view.marginTop
import com.cydetro.record.R
import com.cydetro.record.audio.viewmodel.MainViewModel
import app.language.LanguageItem
import storage.KeyValueStore
import app.home.ContextRepositoryProvider
import app.settings.ui.InterfaceLanguageListSetup
import widgets.ToastUtils
import views.ViewUtils

class InterfaceLanguageLayout(context: Context) : ViewGroup(context) {

    /**
     * Only the delegate is made here. The ViewModel itself is created on first access, which in
     * this class happens only through viewModelOf.
     */
    private val viewModel by (this.context as ComponentActivity).viewModels<MainViewModel>(
        factoryProducer = ContextRepositoryProvider(context)
    )

    private val icon = ViewUtils.createBackIcon(this)
    private val title = ViewUtils.createTitle(this, R.string.title_interface_language)
    @JvmField val languages = LanguageItem.builtInItems

    // Position of the saved interface language in languages, -1 when none matches
    @JvmField val selectedIndex = languages.indexOfFirst { item ->
        item.languageId == KeyValueStore.getString("interface_language", context.getString(R.string.default_display_language))
    }
    /**
     * Declared after languages and selectedIndex because property initializers run in order, so
     * both are already set when InterfaceLanguageListSetup receives this.
     */
    private val list = ToastUtils.createRecyclerView(0, 7, InterfaceLanguageListSetup(this), this)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Order matters here: the title is placed from icon.bottom and the list from title.bottom.
        ViewUtils.placeAt(icon, icon.marginLeft, icon.marginTop, Gravity.START)
        ViewUtils.placeAt(title, title.marginLeft, icon.bottom + title.marginTop, Gravity.START)
        ViewUtils.placeAt(list, 0, title.bottom + list.marginTop, Gravity.START)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both header views must be measured first because their outer heights are subtracted from
        // the list's height. For example, 1000 px minus a 60 px icon and a 100 px title leaves 840
        // px.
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
        /** The MainViewModel InterfaceLanguageSelectHandler passes the picked language to. */
        @JvmStatic
        fun viewModelOf(layout: InterfaceLanguageLayout): MainViewModel = layout.viewModel
    }
}
