/*
 * One LiveData observer class serves three layouts, chosen by type. Type 0 passes a permission
 * result to a RecordingLayout. Type 1 rebuilds an AudioLanguageLayout's language array and
 * adapter. Any other value, including the 2 set by the short constructor, loads a Subtitle into an
 * AudioPlayBar's MediaPlayer. Each branch casts both the value and the group to the types it
 * expects, so a mismatched pairing throws ClassCastException.
 */
package app.recorder.ui;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.lifecycle.Observer;

import app.audio.AudioConfig;
import app.audio.WavHeader;
import app.audio.Recorder;
import app.language.LanguageItem;
import app.playui.CompletionHandler;
import app.playui.PreparedHandler;
import app.sentence.Subtitle;
import app.settings.ui.AudioLanguageSelectHandler;
import app.settings.ui.LanguageListAdapter;

import com.cydetro.record.audio.view.RecordingLayout;
import com.cydetro.record.more.ui.AudioLanguageLayout;
import com.cydetro.record.play.AudioPlayBar;
import com.cydetro.record.widget.LifecycleViewGroup;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class LayoutObserver implements Observer {
  public final int type;
  public final LifecycleViewGroup group;
  public final Context context;

  public LayoutObserver(LifecycleViewGroup group, Context context, int type) {
    this.type = type;
    this.group = group;
    this.context = context;
  }

  /** For AudioPlayBar: loads each Subtitle into the bar's player. */
  public LayoutObserver(LifecycleViewGroup group, Context context) {
    this(group, context, 2);
  }

  @Override
  public final void onChanged(Object value) {
    String path = null;
    int bundled = 0;
    Context context = this.context;
    LifecycleViewGroup group = this.group;
    switch (this.type) {
      case 0: {
        Boolean granted = (Boolean)value;
        RecordingLayout.handlePermissionResult((RecordingLayout)group, context, granted);
        return;
      }
      case 1: {
        LanguageItem selected = (LanguageItem)value;
        AudioLanguageLayout layout = (AudioLanguageLayout)group;
        ArrayList list = new ArrayList<>();
        String label;
        // The first row is an item with the id "null", built with the layout's label as its other
        // two arguments.
        list.add(new LanguageItem("null", label = layout.label, label));
        Collection recent = LanguageItem.RECENT_LIST.values();
        // Recent items follow in reverse order of the map's values, and each one gets the layout's
        // label as its localLabel. The 10 is only the capacity fallback for when the size is
        // unknown.
        Iterable recentItems = CollectionsKt.reversed(recent);
        int capacity = CollectionsKt.collectionSizeOrDefault(recentItems, 10);
        ArrayList recentList = new ArrayList<>(capacity);
        for (LanguageItem item : (Iterable<LanguageItem>)recentItems) {
          item.localLabel = label;
          recentList.add(item);
        }
        list.addAll(recentList);
        // The full language array comes after the recent items, and the combined array is stored
        // on the layout before the adapter is built from it.
        list.addAll(ArraysKt.toList(LanguageItem.allItems));
        layout.languages = (LanguageItem[])list.toArray(new LanguageItem[0]);
        LanguageItem[] languages = layout.languages;
        AudioLanguageSelectHandler handler = new AudioLanguageSelectHandler(layout, context);
        LanguageListAdapter adapter = new LanguageListAdapter(languages, selected, false, handler, 4, null);
        layout.list.setAdapter(adapter);
        return;
      }
      default: {
        Subtitle record = (Subtitle)value;
        AudioPlayBar bar = (AudioPlayBar)group;
        // A null record, or any sortOrder other than 1, takes the file branch. sortOrder 1 plays a
        // bundled raw resource instead.
        if (record != null && record.sortOrder == 1L) {
          bundled = 1;
        }

        MediaPlayer player;
        if (bundled != 0) {
          player = MediaPlayer.create(context, 2131820544);
        } else {
          player = new MediaPlayer();
        }

        bar.mediaPlayer = player;
        try {
          if (bundled == 0 && player != null) {
            // The record's displayName is used as the file path to play.
            player.setDataSource(record != null ? record.displayName : null);
          }

          MediaPlayer current = bar.mediaPlayer;
          if (current != null) {
            current.prepare();
          }
        } catch (Exception e) {
          // Any failure while setting or preparing the source lands here. A null record gives a
          // null path, which skips the retry and leaves the player as it is.
          if (record != null) {
            path = record.displayName;
          }

          if (path != null) {
            // Rewrite the WAV header from the file's real length, then try playing it again
            try {
              File file = new File(path);
              try (RandomAccessFile headerFile = new RandomAccessFile(file, "rw")) {
                headerFile.seek(0L);
                int length = (int)file.length();
                AudioConfig config = Recorder.settings.config;
                // Passes the length minus 8 and the length minus 44, which are the RIFF chunk size
                // and the data size for a standard 44-byte WAV header. A 1,044-byte file gives
                // 1,036 and 1,000.
                headerFile.write(WavHeader.create(config, length - 8, length - 44));
              }
              // The failed player is released before a fresh one is stored on the bar and prepared
              // from the rewritten file.
              if (player != null) {
                player.release();
              }
              (bar.mediaPlayer = new MediaPlayer()).setDataSource(path);
              MediaPlayer retried = bar.mediaPlayer;
              if (retried != null) {
                retried.prepare();
              }
            } catch (Exception ignored) {
            }
          }
        }

        // Listeners are attached to whichever player the bar ends up holding. A failed retry is
        // dropped silently, so that player may not be prepared.
        MediaPlayer prepared = bar.mediaPlayer;
        if (prepared != null) {
          prepared.setOnPreparedListener(new PreparedHandler(bar, record));
        }

        MediaPlayer completed = bar.mediaPlayer;
        if (completed != null) {
          completed.setOnCompletionListener(new CompletionHandler(bar));
        }
        return;
      }
    }
  }
}
