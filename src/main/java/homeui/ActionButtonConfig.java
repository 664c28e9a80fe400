/*
 * Init lambda bound to one FileShareTransPopup. It labels the popup's MaterialButton and wires its
 * click to the popup's dismiss callback.
 */
package homeui;

import com.cydetro.record.R;
import com.cydetro.record.home.FileShareTransPopup;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The file-share help sheet's button ("Done"): closes the sheet through its dismiss callback.
 */
public final class ActionButtonConfig extends Lambda implements Function1 {
    public final FileShareTransPopup popup;

    public ActionButtonConfig(FileShareTransPopup popup) {
        super(1);
        this.popup = popup;
    }

    @Override
    public final Object invoke(Object buttonView) {
        MaterialButton button = (MaterialButton) buttonView;
        Intrinsics.checkNotNullParameter(button, "$this$materialButton");
        button.setText(R.string.done);
        FileShareTransPopup popup = this.popup;
        // dismissCallback is read at click time, not now, so a callback the popup sets after this
        // setup is the one that runs.
        button.setOnClickListener(view -> popup.dismissCallback.invoke());
        return Unit.INSTANCE;
    }
}
