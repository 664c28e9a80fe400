/*
 * Tracks the translation of audio given by a Uri. progressState drives the loading flag. translate
 * marks the state 4 and launches a TranslateTask on the IO dispatcher in the view-model scope. At
 * construction, when the network is available, an InitLoader coroutine is launched the same way.
 * Each coroutine carries its own exception-handling context element. As a lifecycle observer, the
 * model reloads the repository on start for users without a subscription; its other callbacks do
 * nothing.
 */
package com.cydetro.record.audio.viewmodel;

import state.SharedState;


import app.sentence.Repository;

import translate.ErrorContext;
import translate.InitLoader;
import translate.PendingLoadAction;
import translate.TranslateErrorContext;
import translate.TranslateTask;

import loader.PendingLoader;


import android.net.Uri;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;

import widgets.ToastUtils;

import com.cydetro.common.ContextProvider;

import app.langselect.AppUtilsKt;

import limits.PlanLimits;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TransViewModel extends ViewModel implements DefaultLifecycleObserver {

    public final Repository repository;

    /**
     * Starts at 1, so loading is false until translate posts 4.
     */
    public final MutableLiveData progressState = new MutableLiveData(Integer.valueOf(1));

    public final PendingLoader pendingLoader = new PendingLoader(new PendingLoadAction(this));

    /** True while a translation runs (progressState 4); the home page shows a loading dialog meanwhile. */
    public final LiveData loading = Transformations.map(progressState,
            (kotlin.jvm.functions.Function1<Object, Boolean>) state -> Integer.valueOf(4).equals(state));

    /** The last translation's text and file address; MainActivity clears both when usage changes. */
    public final MutableLiveData resultText = new MutableLiveData();
    public final MutableLiveData resultUrl = new MutableLiveData();

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        PlanLimits.INSTANCE.getClass();
        boolean isSubscribed = PlanLimits.isSubscribed();
        // Subscribers skip the reload. Others refresh the repository each time an observed owner
        // starts.
        if (!isSubscribed) {
            repository.reload();
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Keep
    public TransViewModel(Repository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;

        if (AppUtilsKt.isNetworkAvailable(ContextProvider.appContext)) {
            // The view-model scope cancels this coroutine when the model is cleared.
            CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
            CoroutineDispatcher io = Dispatchers.getIO();
            CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
            // This element is built with the exception-handler key, so it serves as the
            // coroutine's exception handler. plus(io) adds the IO dispatcher, so InitLoader runs
            // off the main thread.
            ErrorContext errorContext = new ErrorContext(key, this);
            BuildersKt.launch(scope, errorContext.plus(io), CoroutineStart.DEFAULT, new InitLoader(this, null));
        }
    }

    public final void translate(String lang, Uri uri, long durationMs) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(uri, "uri");

        // The shared progress goes back to 0 before each run.
        AppUtilsKt.setValueIfChanged(SharedState.progressValue, 0);

        // postValue delivers 4 on the main thread later, so loading may turn true only after the
        // task below has started.
        progressState.postValue(4);

        CoroutineScope nullableFunction = androidx.lifecycle.ViewModelKt.getViewModelScope(this);

        CoroutineDispatcher io = Dispatchers.getIO();

        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;

        TranslateErrorContext mainImmediate = new TranslateErrorContext(key, this);

        TranslateTask nullableFunction2 = new TranslateTask(this, lang, uri, durationMs, null);

        // Like InitLoader, the task runs on IO with its own handler, TranslateErrorContext, and is
        // cancelled with the view-model scope. The call returns at once.
        BuildersKt.launch(nullableFunction, mainImmediate.plus(io), CoroutineStart.DEFAULT, nullableFunction2);
    }
}
