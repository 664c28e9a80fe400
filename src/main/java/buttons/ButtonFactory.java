/*
 * Gathers static helpers for the hand-built screens. These include click wiring for a kotlin
 * Function1, a MaterialButton builder driven by a bit mask, and a dialog show that skips a dead
 * activity. They also read the texts the pay pages show of a Sku, preferring its ProductDetails
 * over its skuDetails. Subscription values come from the first offer's pricing phases: the last
 * phase gives price and period, and a free first phase gives the trial. Many public methods are
 * plain aliases that forward to one worker.
 */
package buttons;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.billing2.Sku;

import kotlin.jvm.functions.Function1;

/**
 * Click listeners that take a kotlin Function1, the MaterialButton builder of the
 * hand-written layouts, and the texts the pay pages show of a Sku (price, period, trial days).
 */
public final class ButtonFactory {
    private ButtonFactory() {
    }

    /** Clicks on view go to action, which gets the clicked view. */
    public static void setOnClick(View view, Function1<? super View, ?> action) {
        // The listener passes the clicked View to action and drops whatever action returns.
        view.setOnClickListener(action::invoke);
    }

    /**
     * This and the four methods below only forward to setOnClick, so all five attach the same kind
     * of listener and replace any earlier one.
     */
    public static void setClickAction(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void setClickListener(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void setClick(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void onClick(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void bindClick(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    /**
     * Builds a MaterialButton with MarginLayoutParams, runs init on it and adds it to parent. Mask
     * bit 1 means default width, bit 2 default height (both WRAP_CONTENT), bit 4 add to parent.
     */
    public static MaterialButton createButton(ViewGroup parent, int width, int height,
                                              Function1<? super MaterialButton, ?> init, int mask) {
        MaterialButton button = new MaterialButton(parent.getContext());
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Mask bits override the given sizes. Mask 4 with width -1 and height 48dp, as the
        // time-limit sheet passes, keeps MATCH_PARENT by 48dp because bits 1 and 2 are clear. Mask
        // 3 would make both dimensions WRAP_CONTENT.
        button.setLayoutParams(new ViewGroup.MarginLayoutParams((mask & 1) != 0 ? wrap : width,
                (mask & 2) != 0 ? wrap : height));
        // init runs after the MarginLayoutParams are in place, so it can adjust margins. It also
        // runs before the button joins parent.
        init.invoke(button);
        // Without bit 4 the caller must add the returned button itself.
        if ((mask & 4) != 0) {
            parent.addView(button);
        }
        return button;
    }

    /**
     * create, addButton and addMaterialButton only forward to createButton with the same
     * arguments.
     */
    public static MaterialButton create(ViewGroup parent, int width, int height,
                                        Function1<? super MaterialButton, ?> init, int mask) {
        return createButton(parent, width, height, init, mask);
    }

    public static MaterialButton addButton(ViewGroup parent, int width, int height,
                                           Function1<? super MaterialButton, ?> init, int mask) {
        return createButton(parent, width, height, init, mask);
    }

    public static MaterialButton addMaterialButton(ViewGroup parent, int width, int height,
                                                   Function1<? super MaterialButton, ?> init, int mask) {
        return createButton(parent, width, height, init, mask);
    }

    /** Shows dialog unless context is an Activity that is finishing or gone. */
    public static void showDialog(Dialog dialog, Context context) {
        // A finishing or destroyed activity can no longer host the dialog's window, so the show is
        // skipped. A context that is not an Activity always shows.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        dialog.show();
    }

    // ---- Sku texts: what the pay pages show of a product ----
    // A ProductDetails is read through its first subscription offer (the one launchBillingFlow buys): the last
    // pricing phase is the renewing price, a free phase before it the trial. A one-time product has a price and no
    // period. A null sku, or one Play gave no price for, gives "" (and -1 / null / 0 for the numbers).

    public static String getProductId(Sku sku) {
        // A null sku has no id. Otherwise ProductDetails wins over skuDetails.
        if (sku == null) {
            return null;
        }
        return sku.productDetails != null ? sku.productDetails.getProductId() : sku.skuDetails.getSku();
    }

    /** The renewing price as Play formats it, e.g. "$4.99". */
    public static String getPrice(Sku sku) {
        if (sku != null && sku.productDetails != null) {
            // A subscription's price is its last pricing phase. With no subscription offer, the
            // one-time offer's price is used, and "" when neither exists.
            ProductDetails.PricingPhase phase = renewingPhase(sku.productDetails);
            if (phase != null) {
                return phase.getFormattedPrice();
            }
            ProductDetails.OneTimePurchaseOfferDetails oneTime = sku.productDetails.getOneTimePurchaseOfferDetails();
            return oneTime != null ? oneTime.getFormattedPrice() : "";
        }
        // Without ProductDetails, the price string comes from skuDetails as given.
        return sku != null && sku.skuDetails != null ? sku.skuDetails.getPrice() : "";
    }

    /**
     * price, formattedPrice and getPriceText all forward to getPrice.
     */
    public static String price(Sku sku) {
        return getPrice(sku);
    }

    public static String formattedPrice(Sku sku) {
        return getPrice(sku);
    }

    public static String getPriceText(Sku sku) {
        return getPrice(sku);
    }

    /** The renewing price as a number in its currency (4.99), or null when Play gave none. */
    public static Float priceAmount(Sku sku) {
        Long micros = null;
        if (sku != null && sku.productDetails != null) {
            ProductDetails.PricingPhase phase = renewingPhase(sku.productDetails);
            ProductDetails.OneTimePurchaseOfferDetails oneTime = sku.productDetails.getOneTimePurchaseOfferDetails();
            // The renewing phase wins over a one-time offer, the same order that getPrice uses.
            micros = phase != null ? Long.valueOf(phase.getPriceAmountMicros())
                    : oneTime != null ? Long.valueOf(oneTime.getPriceAmountMicros()) : null;
        } else if (sku != null && sku.skuDetails != null) {
            micros = sku.skuDetails.getPriceAmountMicros();
        }
        // Prices arrive in micros, which are millionths of the currency unit: 4990000 becomes
        // 4.99f.
        return micros != null ? Float.valueOf(micros / 1000000f) : null;
    }

    /** The renewing period as an ISO 8601 period ("P1W", "P1M", "P3M", "P1Y"), or "" for none. */
    private static String billingPeriod(Sku sku) {
        if (sku != null && sku.productDetails != null) {
            ProductDetails.PricingPhase phase = renewingPhase(sku.productDetails);
            // A product without a subscription phase has no period and gives "".
            return phase != null ? phase.getBillingPeriod() : "";
        }
        return sku != null && sku.skuDetails != null ? sku.skuDetails.getSubscriptionPeriod() : "";
    }

    /** 0 for a one-week, 1 for a one-month, 2 for a one-year period (the rows of R.array.sku_period_ly); else -1. */
    public static int periodIndex(Sku sku) {
        // Both spellings of a week ("P1W", "P7D") and of a year ("P1Y", "P12M") map to one index.
        // Any other period, such as "P3M" or "", gives -1.
        switch (billingPeriod(sku)) {
            case "P1W":
            case "P7D":
                return 0;
            case "P1M":
                return 1;
            case "P1Y":
            case "P12M":
                return 2;
            default:
                return -1;
        }
    }

    /** periodIndex, null when it is none of the three. */
    public static Integer getPeriodType(Sku sku) {
        int index = periodIndex(sku);
        // The index is boxed so that callers can test for no known period by null.
        return index < 0 ? null : Integer.valueOf(index);
    }

    /** The period a price is paid for: "week", "month", "year", "3 months"; "" for none. */
    public static String getPeriod(Sku sku, Context context) {
        // Reading starts after the leading 'P': digits build the count, and the first letter
        // decides the unit. "P3M" gives 3 then 'M', so "3 months", and "P1Y" gives "year". ""
        // skips the loop and returns "", and only the first number-and-unit pair is read.
        String period = billingPeriod(sku);
        int count = 0;
        for (int i = 1; i < period.length(); i++) {
            char c = period.charAt(i);
            if (Character.isDigit(c)) {
                count = count * 10 + (c - '0');
                continue;
            }
            // Any letter other than Y, M or W counts as days.
            String unit = c == 'Y' ? "year" : c == 'M' ? "month" : c == 'W' ? "week" : "day";
            return count == 1 ? unit : count + " " + unit + "s";
        }
        return "";
    }

    /**
     * period and periodUnit forward to getPeriod.
     */
    public static String period(Sku sku, Context context) {
        return getPeriod(sku, context);
    }

    public static String periodUnit(Sku sku, Context context) {
        return getPeriod(sku, context);
    }

    /** The plan's name by its period: "Weekly", "Monthly", "Yearly" (R.array.sku_period_ly), else Play's name. */
    public static String getSkuTitle(Sku sku, Context context) {
        // The titles come from the string array indexed by periodIndex. An index of -1, or one
        // past the array's end, falls through to the product's own name.
        String[] titles = context.getResources().getStringArray(com.cydetro.record.R.array.sku_period_ly);
        int index = periodIndex(sku);
        if (index >= 0 && index < titles.length) {
            return titles[index];
        }
        if (sku == null) {
            return "";
        }
        // Without ProductDetails, the title comes from skuDetails.
        return sku.productDetails != null ? sku.productDetails.getName() : sku.skuDetails.getTitle();
    }

    /** The free trial in days (a week is 7, a month 30), 0 when the product has none. */
    public static int getFreeDays(Sku sku) {
        String trial = "";
        if (sku != null && sku.productDetails != null) {
            List<ProductDetails.PricingPhase> phases = pricingPhases(sku.productDetails);
            // A trial needs at least two phases with a free first one, so a product whose only
            // phase is free has no trial.
            if (phases != null && phases.size() > 1 && phases.get(0).getPriceAmountMicros() == 0L) {
                trial = phases.get(0).getBillingPeriod();
            }
        } else if (sku != null && sku.skuDetails != null) {
            trial = sku.skuDetails.getFreeTrialPeriod();
        }
        int days = 0;
        int count = 0;
        // Unlike getPeriod, every number-and-unit pair is summed, with months as 30 days and years
        // as 365. "P1W" gives 7, "P3D" gives 3 and "P1M2D" gives 32. A null or empty trial skips
        // the loop and gives 0.
        for (int i = 1; trial != null && i < trial.length(); i++) {
            char c = trial.charAt(i);
            if (Character.isDigit(c)) {
                count = count * 10 + (c - '0');
            } else {
                days += count * (c == 'Y' ? 365 : c == 'M' ? 30 : c == 'W' ? 7 : 1);
                count = 0;
            }
        }
        return days;
    }

    /** The trial as "1 day" or "3 days". */
    public static String getFreeDaysText(Sku sku) {
        int days = getFreeDays(sku);
        // Only exactly 1 takes the singular, so no trial reads "0 days".
        return days == 1 ? "1 day" : days + " days";
    }

    /**
     * freeDaysFormat and formatFreeDays forward to getFreeDaysText.
     */
    public static String freeDaysFormat(Sku sku) {
        return getFreeDaysText(sku);
    }

    public static String formatFreeDays(Sku sku) {
        return getFreeDaysText(sku);
    }

    private static List<ProductDetails.PricingPhase> pricingPhases(ProductDetails details) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        // Only the first subscription offer is read. A product without subscription offers, such
        // as a one-time product, yields null.
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        return offers.get(0).getPricingPhases().getPricingPhaseList();
    }

    private static ProductDetails.PricingPhase renewingPhase(ProductDetails details) {
        List<ProductDetails.PricingPhase> phases = pricingPhases(details);
        // The last phase is the renewing one, so any trial phase in front of it is skipped. An
        // empty list yields null.
        return phases == null || phases.isEmpty() ? null : phases.get(phases.size() - 1);
    }
}
