// Stand-in for Minecraft's ClientLevel.
package net.minecraft;

import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
    private final class_310 minecraft;
    public class_638(class_310 minecraft, class_5321<class_1937> dimension) { super(true, dimension); this.minecraft = minecraft; }
    public class_5455 method_30349() { return minecraft.registryAccess(); }
    public MinecraftServer method_8503() { return null; }
    /**
     * Only the local player is listed, unlike Minecraft's list of every player in the level.
     */
    public List<class_746> method_18456() { return minecraft.field_1724 == null ? List.of() : List.of(minecraft.field_1724); }
}
