package com.cydetro.record.audio.viewmodel;

import state.SharedState;

import Q3.m_2;

import model.Settings;

import app.sentence.Repository;
import app.sentence.Subtitle;

import androidx.annotation.Keep;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class MainViewModel extends ViewModel {

    public final Repository repository;

    public final MutableLiveData sourceData = new MutableLiveData();

    /**
     * This is the same object as sourceData, so a value set through either one reaches observers
     * of both.
     */
    public final MutableLiveData data = sourceData;

    public final MutableLiveData loadingState = new MutableLiveData();

    {
        new ArrayList<>();
    }

    public final MutableLiveData errorState = new MutableLiveData();

    public Settings settings;

    public final MutableLiveData progressState = new MutableLiveData();

    public final MutableLiveData resultState = new MutableLiveData();

    public final MutableLiveData enabledState = new MutableLiveData(Boolean.TRUE);

    public final MutableLiveData disabledState = new MutableLiveData(Boolean.FALSE);

    public final MutableLiveData countState = new MutableLiveData(0);

    @Keep
    public MainViewModel(Repository repository) {
        super();
        m_2.f(repository, "repository");
        this.repository = repository;

        SharedState.Companion.getClass();
        Subtitle subtitle = SharedState.callback;
        // Only a non-null shared callback seeds data. Otherwise data starts with no value.
        if (null != subtitle) {
            data.j(subtitle);
        }
    }
}
