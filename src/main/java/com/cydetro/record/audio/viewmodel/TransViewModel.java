package com.cydetro.record.audio.viewmodel;

import state.SharedState;

import Q3.m_2;

import app.sentence.Repository;

import translate.ErrorContext;
import translate.InitLoader;
import translate.PendingLoadAction;
import translate.TranslateErrorContext;
import translate.TranslateTask;

import loader.PendingLoader;

import Z3.A_2;
import Z3.B_2;
import Z3.H_2;
import Z3.L_2;
import Z3.U_2;

import android.net.Uri;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f_2;

import viewdsl.ToastUtils;

import com.cydetro.common.ContextProvider;

import app.langselect.AppUtilsKt;

import plan.PlanLimits;

public final class TransViewModel extends ViewModel implements f_2 {

    public final Repository repository;

    /**
     * Starts at 1. translate sets it to 4 when a run begins.
     */
    public final MutableLiveData progressState = new MutableLiveData(Integer.valueOf(1));

    public final PendingLoader pendingLoader = new PendingLoader(new PendingLoadAction(this));

    @Override
    public final void d(LifecycleOwner owner) {
    }

    /**
     * Reloads the repository on this callback only when PlanLimits reports no subscription. The
     * other lifecycle callbacks do nothing.
     */
    @Override
    public final void a(LifecycleOwner owner) {
        PlanLimits.INSTANCE.getClass();
        boolean isSubscribed = PlanLimits.isSubscribed();
        if (!isSubscribed) {
            repository.reload();
        }
    }

    @Override
    public final void e(LifecycleOwner owner) {
    }

    @Override
    public final void g(LifecycleOwner owner) {
    }

    @Override
    public final void h(LifecycleOwner owner) {
    }

    @Override
    public final void i(LifecycleOwner owner) {
    }

    @Keep
    public TransViewModel(Repository repository) {
        super();
        m_2.f(repository, "repository");
        this.repository = repository;

        ContextProvider.INSTANCE.getClass();
        // The initial load is launched only when a network is available at construction. Nothing
        // here retries it later.
        if (AppUtilsKt.isNetworkAvailable(ContextProvider.appContext)) {
            H_2 scope = ToastUtils.scope(this);
            kotlinx.coroutines.scheduling.f_2 io = U_2.b;
            A_2 key = B_2.f;
            ErrorContext errorContext = new ErrorContext(key, this);
            io.getClass();
            L_2.r(scope, ToastUtils.combine(errorContext, io), new InitLoader(this, null), 2);
        }
    }

    public final void translate(String lang, Uri uri, long durationMs) {
        m_2.f(lang, "lang");
        m_2.f(uri, "uri");

        SharedState.Companion.getClass();
        // Shared progress is reset to 0 before the task starts, so a new run begins at 0 rather
        // than at the previous run's value.
        AppUtilsKt.setValueIfChanged(SharedState.progressValue, 0);

        progressState.k(4);

        H_2 nullableFunction = ToastUtils.scope(this);

        kotlinx.coroutines.scheduling.f_2 io = U_2.b;

        A_2 key = B_2.f;

        TranslateErrorContext mainImmediate = new TranslateErrorContext(key, this);

        io.getClass();

        // lang, uri and durationMs pass to TranslateTask unchanged. No range check on durationMs
        // happens here.
        TranslateTask nullableFunction2 = new TranslateTask(this, lang, uri, durationMs, null);

        L_2.r(nullableFunction, ToastUtils.combine(mainImmediate, io), nullableFunction2, 2);
    }
}
