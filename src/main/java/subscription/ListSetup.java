/*
 * Sizes the recycler view it is applied to and fills it from the fixed STEPS array through a
 * vertical LinearLayoutManager. StepAdapter builds one text row per entry and binds the entry at
 * each position, so the list's length and text come only from that array.
 */
package subscription;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydetro.record.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The Alipay cancel dialog's list: the steps to turn the auto-renewal off in Alipay, 280dp wide. */
public final class ListSetup extends Lambda implements Function1 {
    public static final ListSetup INSTANCE = new ListSetup();
    public static final String[] STEPS = {
            "1. Open Alipay and go to Me > Settings",
            "2. Open Payment settings > Auto-deduction",
            "3. Turn off this app's auto-renewal, then try again"};

    public ListSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        RecyclerView list = (RecyclerView) receiver;
        Intrinsics.checkNotNullParameter(list, "$this$recyclerView");
        // The list must already have layout params from being added to its parent; they are
        // changed in place.
        ViewGroup.LayoutParams params = list.getLayoutParams();
        params.width = ViewUtils.dp(280);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewUtils.updateMargins(list, 0, ViewUtils.dp(16), 0, 0, 13);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new StepAdapter());
        return Unit.INSTANCE;
    }

    /** One step a row. */
    public static final class StepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return STEPS.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AppCompatTextView row = new AppCompatTextView(parent.getContext());
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the list's width and
            // is as tall as its text.
            row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            int padding = ViewUtils.dp(24);
            row.setPadding(padding, ViewUtils.dp(4), padding, ViewUtils.dp(4));
            ViewUtils.setTextStyle(row, 14f, R.color.text_body, 400);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        /**
         * getItemCount limits position to the range 0 to STEPS.length - 1, so it always indexes
         * STEPS in range; for example, position 2 shows the third step.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((AppCompatTextView) holder.itemView).setText(STEPS[position]);
        }
    }
}
