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
            public int nextInt(int origin, int bound) {
                if (origin >= bound) throw new IllegalArgumentException("bound - origin is non positive");
                return origin + random.nextInt(bound - origin);
            }
            public float nextFloat() { return random.nextFloat(); }
            public double nextDouble() { return random.nextDouble(); }
            public long nextLong() { return random.nextLong(); }
            public boolean nextBoolean() { return random.nextBoolean(); }
            public double nextGaussian() { return random.nextGaussian(); }
        };
    }

    /** 0 (inclusive) to bound (exclusive). */
    int nextInt(int bound);

    /** origin (inclusive) to bound (exclusive). */
    int nextInt(int origin, int bound);

    float nextFloat();

    double nextDouble();

    long nextLong();

    boolean nextBoolean();

    double nextGaussian();
}
