/*
 * Enum of paywall entry points. Its getter maps every constant to ProductGroup.DEFAULT, so the
 * source changes only the logged name, not the products offered.
 */
package app.billing2

/**
 * Where the user came from when the pay guide opened; passed to launchPayGuide and kept by the
 * purchase pages (scenario), whose events log its name.
 */
enum class BannerSource {
    Default,
    ExportLimitAlert,
    HomeProIcon,
    MoreBanner,
    NewUserGuide,
    RecordingEffectMask,
    ResultEffectMask,
    Splash,
    Translate;

    /** The Play products the paywall opened from here offers: one group for every source. */
    val productGroup: ProductGroup
        get() = ProductGroup.DEFAULT
}
