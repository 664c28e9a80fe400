package standin;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in server's recognition (see StandInServer): cuts 16-bit PCM into voiced stretches by energy. A
 * 20 ms frame is voiced when its RMS is above THRESHOLD; a stretch ends after 300 ms without a voiced frame,
 * and stretches under 100 ms are dropped. Each stretch's "sentence" describes what was heard in it: its
 * length and its pitch from the zero-crossing rate.
 */
final class VoicedStretches {
    static final int THRESHOLD = 500;
    private static final int FRAME_MS = 20, GAP_MS = 300, MIN_MS = 100;

    static final class Stretch {
        final int beginMs;
        int endMs;
        long crossings;
        long samples;

        Stretch(int beginMs) {
            this.beginMs = beginMs;
            this.endMs = beginMs;
        }

        String text(int n) {
            double seconds = (endMs - beginMs) / 1000.0;
            long hz = samples == 0 ? 0 : Math.round(crossings / 2.0 / (samples / (double) rate));
            return String.format(Locale.US, "Sentence %d: %.1f s of voice near %d Hz.", n, seconds, hz);
        }

        int rate;
    }

    private final int rate, frameSamples;
    private final short[] frame;
    private int filled, frames, silentMs;
    private int carry = -1;
    private Stretch open;

    VoicedStretches(int rate) {
        this.rate = rate;
        this.frameSamples = rate * FRAME_MS / 1000;
        this.frame = new short[frameSamples];
    }

    /** Takes little-endian 16-bit mono PCM; returns the stretches that ended in it. */
    List<Stretch> feed(byte[] pcm, int offset, int length) {
        List<Stretch> done = new ArrayList<>();
        int i = offset, end = offset + length;
        if (carry >= 0 && i < end) {
            sample((short) ((pcm[i++] << 8) | carry), done);
            carry = -1;
        }
        for (; i + 1 < end; i += 2) sample((short) ((pcm[i + 1] << 8) | (pcm[i] & 0xff)), done);
        if (i < end) carry = pcm[i] & 0xff;
        return done;
    }

    private void sample(short value, List<Stretch> done) {
        frame[filled++] = value;
        if (filled < frameSamples) return;
        filled = 0;
        int startMs = frames++ * FRAME_MS;
        double sum = 0;
        long crossings = 0;
        for (int k = 0; k < frameSamples; k++) {
            sum += (double) frame[k] * frame[k];
            if (k > 0 && (frame[k - 1] < 0) != (frame[k] < 0)) crossings++;
        }
        boolean voiced = Math.sqrt(sum / frameSamples) > THRESHOLD;
        if (voiced) {
            if (open == null) {
                open = new Stretch(startMs);
                open.rate = rate;
            }
            open.endMs = startMs + FRAME_MS;
            open.crossings += crossings;
            open.samples += frameSamples;
            silentMs = 0;
        } else if (open != null) {
            silentMs += FRAME_MS;
            if (silentMs >= GAP_MS) {
                Stretch s = finish();
                if (s != null) done.add(s);
            }
        }
    }

    /** The voiced stretch still going on, or null. */
    Stretch open() {
        return open;
    }

    /** Ends the open stretch; returns it unless it is too short. */
    Stretch finish() {
        Stretch s = open;
        open = null;
        silentMs = 0;
        return s != null && s.endMs - s.beginMs >= MIN_MS ? s : null;
    }

    /** The stretches of a WAV file (PCM 16-bit; the first channel of several). */
    static List<Stretch> ofWav(byte[] wav) {
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        int channels = 1, rate = 16000, pos = 12;
        while (pos + 8 <= wav.length) {
            String id = new String(wav, pos, 4, java.nio.charset.StandardCharsets.US_ASCII);
            int size = b.getInt(pos + 4);
            if (id.equals("fmt ")) {
                channels = b.getShort(pos + 10);
                rate = b.getInt(pos + 12);
            } else if (id.equals("data")) {
                int len = Math.min(size, wav.length - pos - 8);
                byte[] mono = new byte[len / channels / 2 * 2];
                for (int s = 0, o = pos + 8; s < mono.length; s += 2, o += 2 * channels) {
                    mono[s] = wav[o];
                    mono[s + 1] = wav[o + 1];
                }
                VoicedStretches v = new VoicedStretches(rate);
                List<Stretch> all = v.feed(mono, 0, mono.length);
                Stretch last = v.finish();
                if (last != null) all.add(last);
                return all;
            }
            pos += 8 + size + (size & 1);
        }
        return new ArrayList<>();
    }
}
