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

/**
 * Hosts HumanTranscriptionLayout and feeds its view model the id from the launching intent.
 */
public final class HumanTranscriptionActivity extends AppCompatActivity {
  public static final TranscriptionLauncher companion = new TranscriptionLauncher(null);
  /** The name NavbarIconClick and TranscriptionBannerClick use. */
  public static final TranscriptionLauncher Companion = companion;
  public final ViewModelLazy viewModel$delegate;

  @SuppressWarnings("ConstantConditions")
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppUtilsKt.lockPortraitIfPhone(this);
    setContentView(new HumanTranscriptionLayout(this));
    // A missing "id" extra gives 0.
    long id = this.getIntent().getLongExtra("id", 0);
    AppUtilsKt.setValueIfChanged(
        ((TranscriptionViewModel)this.viewModel$delegate.getValue()).audioId, id);
    ((TranscriptionViewModel)this.viewModel$delegate.getValue()).result.observe(this,
        new ResultObserver(new ResultHandler(this)));
  }

  /**
   * ViewModelLazy creates the view model on the first getValue(), so nothing is created here
   * before onCreate.
   */
  public HumanTranscriptionActivity() {
    this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TranscriptionViewModel.class),
        this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
  }
}
