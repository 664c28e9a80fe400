/*
 * Shows a HumanTranscriptionLayout and passes the "id" extra from the launching intent into the
 * view model's audioId. It then observes the view model's result through ResultObserver and
 * ResultHandler for as long as this activity lives. The view model is created lazily, from this
 * activity's ViewModelStore, on the first getValue in onCreate.
 */
package com.cydetro.record.human;

import kotlin.jvm.internal.Reflection;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import transcribe.TranscriptionViewModel;
import humanparts.ResultHandler;
import humanparts.ResultObserver;
import humanparts.TranscriptionLauncher;

import androidx.appcompat.app.AppCompatActivity;

import app.langselect.AppUtilsKt;

public final class HumanTranscriptionActivity extends AppCompatActivity {
  public static final TranscriptionLauncher Companion = new TranscriptionLauncher(null);
  public final ViewModelLazy viewModelLazy;

  @SuppressWarnings("ConstantConditions")
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppUtilsKt.lockPortraitIfPhone(this);
    setContentView(new HumanTranscriptionLayout(this));
    // An intent without "id" gives 0.
    long id = this.getIntent().getLongExtra("id", 0);
    AppUtilsKt.setValueIfChanged(
        ((TranscriptionViewModel)this.viewModelLazy.getValue()).audioId, id);
    ((TranscriptionViewModel)this.viewModelLazy.getValue()).result.observe(this,
        new ResultObserver(new ResultHandler(this)));
  }

  /**
   * The lazy holder only stores suppliers for the store, factory and extras. Nothing is created
   * until getValue runs after super.onCreate.
   */
  public HumanTranscriptionActivity() {
    this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TranscriptionViewModel.class),
        this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
  }
}
