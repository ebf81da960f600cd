// Stand-in for Fabric API's EnchantingContext: why an enchantment is being checked against an item.
package net.fabricmc.fabric.api.item.v1;

public enum EnchantingContext {
    PRIMARY,
    ACCEPTABLE
}
