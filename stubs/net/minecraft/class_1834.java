// Stand-in for Minecraft's Tiers.
package net.minecraft;

public enum class_1834 {
    field_8930(3.0F);
    final float attackDamage;
    class_1834(float attackDamage) { this.attackDamage = attackDamage; }
}
