// Stand-in for Minecraft's BlockHitResult (intermediary class_3965): where a player's click hit a block.
package net.minecraft;

public record class_3965(class_243 method_17784, class_2350 method_17780, class_2338 method_17777, boolean method_17781) {
}
