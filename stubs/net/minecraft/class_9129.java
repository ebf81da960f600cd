// Stand-in for Minecraft's RegistryFriendlyByteBuf (intermediary class_9129): a byte buffer view that also carries registry access.
package net.minecraft;

public class class_9129 extends class_2540 {
    private final class_5455 registryAccess;

    public class_9129(class_2540 buffer, class_5455 registryAccess) {
        super(buffer);
        this.registryAccess = registryAccess;
    }
}
