// Stand-in for Minecraft's DiggerItem.
package net.minecraft;

public final class class_1810 {
    public static class_9285 method_57346(class_1834 material, float attackDamage, float attackSpeed) {
        return new class_9285(attackDamage + material.attackDamage, attackSpeed);
    }
}
