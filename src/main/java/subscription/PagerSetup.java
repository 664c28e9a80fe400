/*
 * Sets the top margin of the ViewPager2 it is applied to and gives it a FeatureAdapter. The
 * adapter shows one string resource from FEATURES per page, in array order, so the pager's content
 * comes only from that array.
 */
package subscription;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cydetro.record.R;
import com.cydetro.record.subscription.ui.AbsVipLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import views.ViewUtils;

/** The pay pages' feature pager (Alipay page and Play layout A), 24dp under the subtitle: one page a Pro feature. */
public final class PagerSetup extends Lambda implements Function1 {
    /** The features, one a page. */
    public static final int[] FEATURES = {R.string.vip_benefit_unlimited, R.string.real_time_transcription,
            R.string.multiple_language_accents, R.string.rating_title_3, R.string.rating_title_4};
    public final AbsVipLayout layout;

    public PagerSetup(AbsVipLayout layout) {
        super(1);
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object receiver) {
        ViewPager2 pager = (ViewPager2) receiver;
        Intrinsics.checkNotNullParameter(pager, "$this$viewPager");
        ViewUtils.updateMargins(pager, 0, ViewUtils.dp(24), 0, 0, 13);
        // Each call makes a new adapter, whose item count is FEATURES.length: five pages.
        pager.setAdapter(new FeatureAdapter());
        return Unit.INSTANCE;
    }

    /** A centred feature name on a rounded translucent card, filling the page. */
    public static final class FeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // Adding an id to FEATURES adds a page with no other change.
            return FEATURES.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AppCompatTextView page = new AppCompatTextView(parent.getContext());
            // ViewPager2 requires each page to fill the pager and throws if one does not, so both
            // sizes are -1 (MATCH_PARENT).
            page.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            // The name is centred both horizontally and vertically on the card.
            page.setGravity(Gravity.CENTER);
            ViewUtils.setTextStyle(page, 20f, R.color.colorWhite, 700);
            page.setBackground(ViewUtils.roundedBackground(ViewUtils.dpFloat(16), 0, 0, 0x33FFFFFF));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        /**
         * The entries are string resource ids, so setText(int) resolves them; position 0 shows the
         * first entry of FEATURES.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((AppCompatTextView) holder.itemView).setText(FEATURES[position]);
        }
    }
}
