package com.cydetro.record.audio.viewmodel;

import state.SharedState;


import recording.RecordBinder;

import app.sentence.Repository;
import app.sentence.Subtitle;
import app.language.LanguageItem;

import androidx.annotation.Keep;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends ViewModel {

    public final Repository repository;

    public final MutableLiveData sourceData = new MutableLiveData();

    /**
     * This is the same object as sourceData, so a value set through either one reaches observers
     * of both.
     */
    public final MutableLiveData data = sourceData;

    public final MutableLiveData recordAllowed = new MutableLiveData();

    {
        new ArrayList<>();
    }

    public final MutableLiveData playingRecord = new MutableLiveData();

    public RecordBinder settings;

    public final MutableLiveData<LanguageItem> audioLanguage = new MutableLiveData();

    public final MutableLiveData recordToPlay = new MutableLiveData();

    public final MutableLiveData enabledState = new MutableLiveData(Boolean.TRUE);

    public final MutableLiveData disabledState = new MutableLiveData(Boolean.FALSE);

    public final MutableLiveData countState = new MutableLiveData(0);

    /** The audio language (a LanguageItem) MainActivity sets at start and saves on change. */
    public final MutableLiveData<LanguageItem> selectedAudioLanguage = audioLanguage;

    /** A notice for users without VIP; MainActivity clears it to "" once the user is VIP. */
    public final MutableLiveData vipNotice = new MutableLiveData();

    /** Seconds used since the usage stats last changed; MainActivity resets it to 0. */
    public int mConsumeSeconds;

    /** The recording pages' names: the running record, its mark count and the audio language. */
    public final MutableLiveData<Subtitle> currentRecord = sourceData;

    public final MutableLiveData<Integer> markCount = countState;

    public final MutableLiveData<Integer> badgeCount = countState;

    public final MutableLiveData<LanguageItem> languageSupport = audioLanguage;

    /** The interface language id last picked on the app-language page (InterfaceLanguageSelectHandler). */
    public final MutableLiveData<String> interfaceLanguage = new MutableLiveData<>();

    /** Whether the live translation shows (the function bar's translate button; RecordingToggle's transcribeEnabled). */
    public final MutableLiveData<Boolean> translationVisible = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<Boolean> transcribeEnabled = translationVisible;

    /** Set when the recording page leaves because record permission was denied. */
    public final MutableLiveData<Boolean> exitRequested = new MutableLiveData<>();

    /** Whether the lect_mate recording page's menu (RecordMenu) is open. */
    public final MutableLiveData<Boolean> showMenu = new MutableLiveData<>(Boolean.FALSE);

    /** The lect_mate scene (a name of R.array.scene_names), null until one is picked. */
    public String scene;

    /** The scene picked in the open scene sheet (SceneBottomSheetLayout), kept as scene on Done. */
    public final MutableLiveData<String> selectedScene = new MutableLiveData<>();

    /** Every record, newest first (the repository's list). */
    public final MutableLiveData<List<Subtitle>> getAudios() {
        return repository.getAudios();
    }

    /** Reads the records again; the result arrives through getAudios(). */
    public final void load() {
        repository.reload();
    }

    @Keep
    public MainViewModel(Repository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;

        Subtitle subtitle = SharedState.currentRecord;
        // Only a non-null shared current record seeds data. Otherwise data starts with no value.
        if (null != subtitle) {
            data.setValue(subtitle);
        }
    }
}
