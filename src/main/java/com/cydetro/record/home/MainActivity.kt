/*
 * Hosts the main screen. onCreate applies nothing itself for locale, since attachBaseContext has
 * already set any saved interface locale; it builds a ViewContainer rooted at MainLayout, fills
 * the shared LanguageItem lists, and wires LiveData observers that swap views and reset usage
 * state. Views are pushed through showView, which builds each class once and reuses it from the
 * container's cache, and popped through nav. Recording, file picking and shared audio all pass the
 * same PlanLimits check and fall back to the time-limited bottom sheet when nothing remains. A
 * record-permission grant binds and starts AudioService, and picture-in-picture swaps the content
 * view between a floating layout and the container.
 */
package com.cydetro.record.home

import analytics.Analytics
import android.Manifest
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.icu.text.AlphabeticIndex
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Rational
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import appstart.AppStartTracker
import app.langselect.AppUtilsKt
import app.billing2.BannerSource
import app.billing2.VerifyVipCoroutine
import app.billing2.VipManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cydetro.record.R
import com.cydetro.record.audio.AudioService
import com.cydetro.record.audio.view.RecordingLayout
import com.cydetro.record.audio.viewmodel.MainViewModel
import com.cydetro.record.audio.viewmodel.TransViewModel
import com.cydetro.record.utils.LangSelectLayout
import com.cydetro.record.vip.TimeLimitedLayout
import com.cydetro.record.widget.LifecycleViewGroup
import com.cydetro.record.widget.pip.RecordFloatLayout
import com.tencent.mmkv.MMKV
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import buttons.ButtonFactory
import kotlinx.coroutines.launch
import app.language.LanguageItem
import app.language.LanguageManager
import androidx.core.os.LocaleListCompat
import mainui.ActivityResultHandler
import mainui.BackPressedHandler
import app.home.RecordServiceConnection
import app.home.ShareTransferAction
import app.recorder.ui.ClickHandler as SnackbarActionHandler
import limits.PlanLimits
import stats.UsageStats
import app.audio.AudioEngine
import app.payment.ApiClients
import com.google.android.material.snackbar.Snackbar
import startup.StartupTasks
import storage.KeyValueStore
import widgets.ToastUtils
import recording.UsageStatsStore as UsageRepository
import app.vip.ui.DismissDialogAction
import app.vip.ui.TimeLimitedDialogShowListener
import java.util.Locale
import app.sentence.RepositoryFactory
import com.cydetro.record.play.AudioPlayLayout
import viewmodel.RepositoryViewModelFactory

class MainActivity : AppCompatActivity() {

    companion object {
        /**
         * Starts at -1 so the first attachBaseContext in the process makes it 0; being in the
         * companion, it keeps counting across activity instances in that process.
         */
        @JvmField var launchCount = -1
    }

    /**
     * Both view models come from the same RepositoryViewModelFactory over a repository created for
     * this activity.
     */
    private val mainViewModel: MainViewModel by viewModels { RepositoryViewModelFactory(RepositoryFactory.create(this)) }
    val transViewModel: TransViewModel by viewModels<TransViewModel> { RepositoryViewModelFactory(RepositoryFactory.create(this)) }
    /**
     * Built on the first showTimeLimitedDialog call and reused after that.
     */
    var timeLimitedDialog: BottomSheetDialog? = null
    var isFirstStart = false
    /**
     * Set in onCreate and null before it, so every use goes through ?.run and does nothing until
     * then.
     */
    @JvmField var container: ViewContainer? = null

    fun getViewModel(): MainViewModel {
        return mainViewModel
    }

    /**
     * On a cache miss the view is built by reflection through a one-argument Context constructor,
     * so any class passed in must have one or getConstructor throws. A cached view is reused, so
     * data given to a LifecycleViewGroup replaces what it held before; other view types ignore
     * data.
     */
    fun showView(viewClass: Class<*>, data: Any?) {
        container?.run {
            val view = viewCache.getOrPut(viewClass) {
                viewClass.getConstructor(Context::class.java)
                    .newInstance(context) as View
            }
            (view as? LifecycleViewGroup)?.setData(data)
            ensureSingleChild(view)
            viewStack.addLast(view)
        }
    }


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // The locale is applied only when the key exists, so without a saved choice the system
        // locale stays in force.
        if (MMKV.defaultMMKV().containsKey("interface_language")) {
            val inappLanguageTag = KeyValueStore.getString("interface_language", "")
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(inappLanguageTag))
        }
        launchCount++
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Startup tasks run before any view or language list is built.
        StartupTasks.runAll()
        AppUtilsKt.lockPortraitIfPhone(this)
        Analytics.logEvent("app_open")
        val rootContainer = ViewContainer(this)
        container = rootContainer
        setContentView(rootContainer)
        // The root is set after setContentView, so MainLayout is added to a container already
        // attached to the window.
        rootContainer.setRoot(MainLayout(this))
        // The offline toast only informs; startup goes on.
        if (!AppUtilsKt.isNetworkAvailable(this)) {
            ToastView.show(container)
        }
        isFirstStart = intent.getBooleanExtra("IS_FIRST_START_KEY", false)
        // A first start sends non-VIP users to the pay guide and skips the start tracker; only
        // later starts are recorded.
        if (isFirstStart) {
            if (!VipManager.isVip()) {
                AppUtilsKt.launchPayGuide(this, BannerSource.NewUserGuide)
            }
        } else {
            AppStartTracker.getInstance().recordStart()
        }

        onBackPressedDispatcher.addCallback(BackPressedHandler(rootContainer, this))

        // Runs in lifecycleScope, so the verification is cancelled if the activity is destroyed.
        lifecycleScope.launch { VerifyVipCoroutine(ApiClients.vipApi) }

        val fullLanguageList: Array<LanguageItem>
        val languageIds = resources.getStringArray(R.array.audio_languages_id)
        val languages =
            resources.getStringArray(R.array.audio_languages)
        // Ids and names are paired by index, so both arrays must have the same order and languages
        // at least as many entries as ids.
        val languageItems = languageIds.mapIndexed { index, id ->
            LanguageItem(id, languages[index])
        }
        val processedItems = mutableListOf<LanguageItem>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Groups items by display name under the locale named by default_alphabet_locale. Each
            // non-empty bucket adds a header item with id "null", then its items tagged with that
            // label; e.g. "English" and "Español" give header "E" followed by both. Underflow,
            // overflow and inflow buckets are labelled "#".
            val alpha = AlphabeticIndex<LanguageItem>(
                Locale(getString(R.string.default_alphabet_locale))
            )
            languageItems.forEach { item ->
                alpha.addRecord(item.displayName, item)
            }
            var preLocalLabel: String
            for (bucket in alpha) {
                if (bucket.size() != 0) {
                    preLocalLabel =
                        if (bucket.labelType == AlphabeticIndex.Bucket.LabelType.NORMAL) bucket.label else "#"
                    processedItems.add(
                        LanguageItem("null", preLocalLabel, preLocalLabel)
                    )
                    bucket.forEach {
                        val languageItem = it.data
                        languageItem.localLabel = preLocalLabel
                        processedItems.add(languageItem)
                    }
                }
            }
        } else {
            // Below API 24 all items sit under one header made from the "all" string.
            val preLocalLabel = resources.getString(R.string.all)
            processedItems.add(LanguageItem("null", preLocalLabel, preLocalLabel))
            processedItems.addAll(languageItems.map {
                it.localLabel = preLocalLabel
                it
            })
        }
        fullLanguageList = processedItems.toTypedArray()
        // Published globally for the language pickers.
        LanguageItem.allItems = fullLanguageList

        val audioRecentLangIds =
            KeyValueStore.getString("audio_language_recent", "en, en-GBR, es-MES, th, ja, de")

        // Ids are split on ", " exactly, duplicates are dropped, and ids not in languageItems are
        // skipped.
        audioRecentLangIds.split(", ").distinct().forEach { id ->
            languageItems.find { it.languageId == id }?.let {
                LanguageItem.RECENT_LIST[id] = it
            }
        }
        // Cleared first so a recreated activity does not append a second copy.
        LanguageItem.EXTRA_ITEMS.clear()
        // Each index from 1 to count must have all three translate_language_* strings, since
        // getIdentifier returns 0 for a missing name and getString(0) throws.
        val count = resources.getInteger(R.integer.translate_language_count)
        // A space makes the first name always open a new header. A header is added whenever the
        // first letter changes, so names are expected to be ordered by first letter; e.g. Arabic,
        // Bengali, Bulgarian give A, Arabic, B, Bengali, Bulgarian.
        var preLocalLabel = ' '
        for (i in 1..count) {
            val id =
                resources.getIdentifier("translate_language_abbr_$i", "string", packageName)
            val languageId = getString(id)
            val nameId = resources.getIdentifier(
                "translate_language_$i", "string", packageName
            )
            val labelId = resources.getIdentifier(
                "translate_language_origin_$i", "string", packageName
            )
            val name = getString(nameId)
            val label = getString(labelId)
            // first() throws on an empty name.
            val firstChar = name.first()
            if (firstChar != preLocalLabel) {
                LanguageItem.EXTRA_ITEMS.add(
                    LanguageItem("null", firstChar.toString(), firstChar.toString())
                )
                preLocalLabel = firstChar
            }
            LanguageItem.EXTRA_ITEMS.add(
                LanguageItem(languageId, "$name ($label)", preLocalLabel.toString())
            )
        }

        KeyValueStore.getString(
            "translate_language_recent", "en, es, ja, ko, th"
        ).split(", ").distinct().forEach { id ->
            LanguageItem.EXTRA_ITEMS.find { it.languageId == id }?.let {
                LanguageItem.TRANS_RECENT_LIST[id] = it
            }
        }

        // Seeded before the observer below is attached, which then writes the same value back on
        // start.
        getViewModel().selectedAudioLanguage.setValue(LanguageManager.getAudioLanguage())
        UsageRepository.usageStats.run {
            // Zeroes the first usage field and keeps assessCount, or 0 when there is no value yet.
            AppUtilsKt.setLiveValue(this, UsageStats(0, value?.assessCount ?: 0))
        }
        getViewModel().recordToPlay.observe(this) {
            container?.run {
                val currentView = getCurrentView()
                // A MainLayout on top is recycled before a non-null result is shown, so the
                // result view replaces it rather than stacking over it.
                if (currentView is MainLayout) {
                    recycleView(currentView)
                }
                // A null value only recycles the MainLayout; a non-null one becomes the data of
                // AudioPlayLayout.
                it?.run { showView(AudioPlayLayout::class.java, it) }
            }
        }
        getViewModel().selectedAudioLanguage.observe(this) {
            LanguageManager.setAudioLanguage(it)
        }
        // Clears vipNotice once the user is VIP; for non-VIP it is left unchanged.
        VipManager.vipStatus.observe(this) {
            if (VipManager.isVip()) {
                getViewModel().vipNotice.setValue("")
            }
        }
        VipManager.vipStatus.observe(this, app.vip.ui.FunctionObserver(app.home.VipStateObserver(this)))
        // Each usage change clears the translation text and URL and resets mConsumeSeconds.
        UsageRepository.usageStats.observe(this) {
            container?.run {
                transViewModel.resultText.value = ""
                transViewModel.resultUrl.value = ""
            }
            getViewModel().mConsumeSeconds = 0
        }
    }


    fun enterPictureInPicture() {
        // PiP needs API 26, the system feature and the per-app op to be allowed. In every other case,
        // the user gets a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            val manager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
            val uid = applicationInfo.uid
            // Q and above use unsafeCheckOpNoThrow, older versions checkOpNoThrow, both for this
            // app's uid and package.
            val mode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    manager.unsafeCheckOpNoThrow("android:picture_in_picture", uid, packageName)
                } else {
                    manager.checkOpNoThrow("android:picture_in_picture", uid, packageName)
                }
            if (mode == AppOpsManager.MODE_ALLOWED) {
                enterPictureInPictureMode(
                    PictureInPictureParams.Builder()
                        .setAspectRatio(Rational(16, 9)).build()
                )
                return
            }
        }
        ToastUtils.show(this, R.string.pip_not_support)
    }

    fun nav(view: View) {
        container?.run {
            recycleView(view)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 228 is handled here.
        if (requestCode != 228) return
        // getOrNull treats an empty result, as from a cancelled prompt, as a denial.
        if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
            AudioEngine.holder.let {
                // The engine is created on first grant only; if creation still yields null, the
                // denial path below runs.
                if (it.instance == null) {
                    it.instance = it.create()
                }
                if (it.instance != null) {
                    AppUtilsKt.setLiveValue(getViewModel().recordAllowed, true)
                    // Granted at the prompt: the service that startRecording starts when it was granted before.
                    startAudioService()
                    return
                }
            }
        }
        // The expression yields whether a rationale may be shown for RECORD_AUDIO, false below API
        // 23. When true a toast is shown; otherwise a Snackbar offers a settings action, since the
        // system prompt may no longer appear.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(
                Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            false
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.RECORD_AUDIO
                )
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.RECORD_AUDIO
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.RECORD_AUDIO
                )
            } else {
                false
            }
        }.run {
            if (this) {
                ToastUtils.show(this@MainActivity, R.string.permission_tips)
            } else {
                Snackbar.make(window.decorView, R.string.permission_tips, Snackbar.LENGTH_LONG)
                    .setAction(R.string.permission_go_setting, SnackbarActionHandler(this@MainActivity, 1))
                    .show()
            }
        }
        // Every path that does not return early marks recording as not allowed.
        AppUtilsKt.setLiveValue(getViewModel().recordAllowed, false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleShareIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // onNewIntent does not replace the activity's intent, so this re-reads the launch intent;
        // handleShareIntent clears its action, so it is handled once only.
        handleShareIntent(intent)
    }

    init {
        // Registered during construction, as the activity result API needs registration before the
        // activity starts.
        registerForActivityResult(
            StartActivityForResult(), ActivityResultHandler(this, 0)
        )
    }
    val activityLauncher =
        registerForActivityResult(
            StartActivityForResult(), ActivityResultHandler(this, 1)
        )

    fun selectAudioFile() {
        if (PlanLimits.getRemaining() <= 0) {
            showTimeLimitedDialog()
        } else {
            // Registered directly on the registry under the fixed key "select_file", which is
            // allowed after onStart; the picker is limited to openable audio documents of the
            // listed MIME types.
            activityResultRegistry.register(
                "select_file", StartActivityForResult(), ActivityResultHandler(this, 2)
            ).launch(
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "audio/*"
                    putExtra(Intent.EXTRA_MIME_TYPES, AppUtilsKt.AUDIO_MIME_TYPES)
                }
            )
        }
    }

    fun startRecording() {
        if (!AppUtilsKt.isNetworkAvailable(this)) {
            // The offline toast does not stop recording from going ahead.
            ToastView.show(container)
        }
        if (PlanLimits.getRemaining() <= 0) {
            showTimeLimitedDialog()
        } else {
            // RecordingLayout is pushed even without permission; the service then waits for a
            // grant reaching onRequestPermissionsResult.
            showView(RecordingLayout::class.java, null)
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The service is started here only when record permission is already granted.
                startAudioService()
            }
        }
    }


    /** Binds and starts AudioService, on API 26 and above only: at startRecording with permission, or at its grant. */
    private fun startAudioService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            bindService(Intent(this, AudioService::class.java), RecordServiceConnection(this), BIND_AUTO_CREATE)
            // A service started this way must call startForeground within the system's time limit.
            ContextCompat.startForegroundService(this, Intent(this, AudioService::class.java))
        }
    }

    fun handleShareIntent(intent: Intent?) {
        if (intent == null || intent.action != Intent.ACTION_SEND) return
        if (PlanLimits.getRemaining() <= 0) {
            showTimeLimitedDialog()
        } else {
            // A missing or non-Uri stream extra does nothing.
            val audioUri = intent.getParcelableExtra<Parcelable?>(Intent.EXTRA_STREAM) as? Uri
            audioUri?.run {
                LangSelectLayout.show(this@MainActivity, this,
                    ShareTransferAction(this@MainActivity, this))
            }
        }
        // Stream and action are cleared on every path, even when the limit dialog was shown, so
        // onResume does not handle the same share again.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, null)
        intent.action = null
    }


    /** Opens the pay guide; the home page calls this when no transcription time is left. */
    fun showPremium() {
        AppUtilsKt.launchPayGuide(this, BannerSource.Default)
    }

    fun showTimeLimitedDialog() {
        // The sheet and its TimeLimitedLayout are wired once; later calls only pass the existing
        // dialog to ButtonFactory.
        if (timeLimitedDialog == null) {
            timeLimitedDialog = BottomSheetDialog(this)
            TimeLimitedLayout(this).apply {
                setDismissCallback(DismissDialogAction(timeLimitedDialog!!))
                timeLimitedDialog!!.setContentView(this)
                timeLimitedDialog!!.setOnShowListener(TimeLimitedDialogShowListener(this))
                timeLimitedDialog!!.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
        timeLimitedDialog!!.run {
            ButtonFactory.showDialog(
                timeLimitedDialog!!, this@MainActivity
            )
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Leaving PiP puts the same container back, so its view stack survives the switch.
        setContentView(if (isInPictureInPictureMode) RecordFloatLayout(this) else container)
    }
}
