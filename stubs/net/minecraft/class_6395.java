// Stand-in for Minecraft's ClampedItemPropertyFunction (intermediary class_6395): a client item model property.
package net.minecraft;

@FunctionalInterface
public interface class_6395 {
    float method_27878(class_1799 stack, class_638 level, class_1297 entity, int seed);
}
