// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft;

public class class_9129 extends class_2540 {
    public class_9129(class_2540 buffer, class_5455 registryAccess) { super(buffer); }
}
