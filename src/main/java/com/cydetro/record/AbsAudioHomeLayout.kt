/*
 * Base home screen view listing audio records, optionally behind a header adapter, under a
 * recording banner, with a blocking dialog while a transcription loads. Both view models belong to
 * the hosting activity, so the context must be a ComponentActivity. Construction ties LiveData
 * observers to this view's lifecycle and starts the first load. Attaching to a window logs open
 * analytics and consumes a pending transcribe request from the activity intent.
 */
package com.cydetro.record

import app.home.RecordListAdapter
import analytics.Analytics.logEvent
import app.App
import events.RecordEvents
import app.sentence.Repository
import loading.LoadingDialog
import limits.PlanLimits
import views.recyclerView
import com.cydetro.record.audio.viewmodel.MainViewModel
import com.cydetro.record.audio.viewmodel.TransViewModel
import com.cydetro.record.home.MainActivity
import com.cydetro.record.home.RecordingBanner
import com.cydetro.record.utils.LangSelectLayout
import com.cydetro.record.widget.LifecycleViewGroup
import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ConcatAdapter
import kotlinx.coroutines.launch
import app.sentence.RepositoryFactory
import langselect.LanguageOption
import viewmodel.RepositoryViewModelFactory

abstract class AbsAudioHomeLayout(context: Context) :
    LifecycleViewGroup(context) {

    /**
     * Not cancelable, so only the loading observer below can close it.
     */
    private val progressDialog = LoadingDialog(context).also {
        it.setCancelable(false)
        it.loadingView.setMessage(context.getString(2131886960))
    }

    val viewModel: MainViewModel by (context as ComponentActivity).viewModels {
        RepositoryViewModelFactory(RepositoryFactory.create(context))
    }

    open val topAdapter: RecyclerView.Adapter<*>?
        get() = null

    val transViewModel: TransViewModel by (context as ComponentActivity).viewModels {
        RepositoryViewModelFactory(RepositoryFactory.create(context))
    }

    protected val recordAdapter = RecordListAdapter()

    /**
     * Built on first read, so addView in init always gets a banner; setting null makes the next
     * read build a new one.
     */
    var recordingBanner: RecordingBanner? = null
        get() = field ?: RecordingBanner(context).also { field = it }
        set(value) {
            field = value
        }

    val recordList: RecyclerView = recyclerView {
        layoutManager = LinearLayoutManager(context)
        // topAdapter is read while this base class is still being constructed, so an override
        // returning a field set in a subclass would still be null here and the header would be
        // left out.
        adapter = topAdapter?.let { ConcatAdapter(it, recordAdapter) } ?: recordAdapter
    }

    protected val repository: Repository = Repository.getInstance(context)

    init {
        // The banner is a child from the start; it shows itself only while a recording runs.
        addView(recordingBanner)
        transViewModel.loading.observe(this) {
            if (it == true) progressDialog.show() else progressDialog.dismiss()
        }
        RecordEvents.changed.observe(this) {
            // Redraws every row in place for record changes that arrive without a new list.
            recordAdapter.notifyDataSetChanged()
        }
        viewModel.audios.observe(this) {
            recordAdapter.submitList(it)
        }
        lifecycleScope.launch {
            viewModel.load()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val app = App.get()
        // Logs milliseconds since the app's recorded start time; for example, a start at 1000 and
        // an attach at 3500 logs 2500.
        logEvent(
            "app_open_time",
            if (app.isFirstOpen) "first" else "non-first",
            (System.currentTimeMillis() - app.startTime).toString()
        )
        logEvent("homepage_show")
        val intent = (context as? Activity)?.intent ?: return
        intent.apply {
            if (action == "com.cydetro.transcribe.more") {
                // A remaining count of zero or less sends a MainActivity host to the premium
                // screen instead; in any other host nothing is shown.
                if (PlanLimits.getRemaining() <= 0) {
                    (context as? MainActivity)?.showPremium()
                } else {
                    data?.let { uri ->
                        // Let the user pick a language before transcribing the shared audio
                        LangSelectLayout.show(context, uri) { lang, duration ->
                            transViewModel.translate((lang as LanguageOption).code, uri, (duration as Number).toLong())
                        }
                    }
                }
                // Clearing action and data marks the request handled, so attaching again does not
                // prompt a second time.
                action = null
                data = null
            }
        }
    }

}
