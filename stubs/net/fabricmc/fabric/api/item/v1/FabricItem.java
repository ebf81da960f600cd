// Stand-in for Fabric API's FabricItem: the item-side enchantability check.
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_6880;

public interface FabricItem {
    boolean canBeEnchantedWith(class_1799 stack, class_6880<class_1887> enchantment, EnchantingContext context);
}
