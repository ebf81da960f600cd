// Stand-in for Minecraft's ClampedItemPropertyFunction.
package net.minecraft;

public interface class_6395 {
    float method_27878(class_1799 stack, class_638 level, class_1297 entity, int seed);
}
