/*
 * Supplies random values from the calling thread's ThreadLocalRandom. nextBoundedInt draws from 0
 * inclusive up to 2147418112 exclusive, and getRandom hands out that same per-thread generator.
 */
package randomutil;

import kotlin.jvm.internal.Intrinsics;

import random.RandomBase;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends RandomBase {

    @Override
    public final int nextBoundedInt() {
        return ThreadLocalRandom.current().nextInt(0, 2147418112);
    }

    @Override
    public final Random getRandom() {
        var random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "current()");
        return random;
    }
}
