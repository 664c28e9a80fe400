/*
 * Reads the experiment version from KeyValueStore on every getExperiment() call, so a version
 * stored later applies to the next page opened. Experiment only carries that string.
 */
package app.billing2;

import storage.KeyValueStore;

/**
 * The A/B settings of the Play paywall (BasePurchaseActivity.config): the experiment's version picks
 * VipGuideActivity's layout ("V1.0.0_a", "V1.2.7_notrial", ...). The remote config that hands out versions is
 * outside the app; the version is read from the key-value store under KEY_VERSION, "" (the default layout) when
 * none is set.
 */
public final class ExperimentConfig {
    public static final String KEY_VERSION = "vip_experiment_version";

    public final Experiment getExperiment() {
        return new Experiment(KeyValueStore.getString(KEY_VERSION, ""));
    }

    /** One experiment the user is in. */
    public static final class Experiment {
        private final String version;

        Experiment(String version) {
            this.version = version;
        }

        public final String getVersion() {
            return this.version;
        }
    }
}
