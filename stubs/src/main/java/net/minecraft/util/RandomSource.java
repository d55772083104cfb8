// Stand-in for the host (Minecraft), not served here: a random number source,
// backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() {
        return create(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public int nextInt(int bound) { return random.nextInt(bound); }
            public float nextFloat() { return random.nextFloat(); }
            public long nextLong() { return random.nextLong(); }
            public double nextGaussian() { return random.nextGaussian(); }
        };
    }

    /** 0 (inclusive) to bound (exclusive). */
    int nextInt(int bound);

    float nextFloat();

    long nextLong();

    double nextGaussian();
}
