// Stand-in for Minecraft's RandomSource.
package net.minecraft;

import java.util.Random;

public interface class_5819 {
    int method_43048(int bound);
    double method_43058();
    static class_5819 method_43047() {
        Random random = new Random();
        return new class_5819() {
            public int method_43048(int bound) { return random.nextInt(bound); }
            public double method_43058() { return random.nextDouble(); }
        };
    }
}
