/*
 * Keeps the app's lazily made objects. recorderCache's load returns the AudioEngine held in
 * AudioEngine.holder. When the holder is empty, load creates an engine and stores it there first,
 * so every load hands back the holder's engine.
 */
package cache;

import app.audio.AudioEngine;

/** The app's lazily made singletons. */
public final class Caches {
    /**
     * The microphone engine: the one AudioEngine.holder keeps (MainActivity fills the holder once record
     * permission is granted), made here when the holder is still empty; null while the microphone cannot be opened.
     */
    public static final LazyCache<AudioEngine> recorderCache = new LazyCache<AudioEngine>() {
        @Override
        public AudioEngine load() {
            AudioEngine.Holder holder = AudioEngine.holder;
            if (holder.getInstance() == null) {
                holder.setInstance(holder.create());
            }
            return holder.getInstance();
        }
    };

    private Caches() {
    }
}
