/*
 * Adapts a SeekBar listener to a one-argument function. Every progress change passes the progress
 * to the function as a boxed Integer, whether it came from the user or from code; the start and
 * stop of tracking do nothing.
 */
package recordingui;

import kotlin.jvm.functions.Function1;

import android.widget.SeekBar;

public final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Function1 function;

    public FontSizeSeekListener(Function1 function) {
        this.function = function;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Integer progressInt = progress;
        function.invoke(progressInt);
    }
}
