// Stand-in for Minecraft's LocalPlayer.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
    private final class_310 minecraft;
    public class_746(class_310 minecraft, class_638 level, UUID uuid) { super(level, uuid); this.minecraft = minecraft; }
    public void method_7353(class_2561 message, boolean actionBar) { minecraft.showMessage(message, actionBar); }
    /**
     * Closes the server side directly instead of sending a packet.
     */
    public void method_7346() {
        class_3222 p = minecraft.serverPlayer();
        p.method_5682().execute(p::method_14247);
        clientSideCloseContainer();
    }
    public void clientSideCloseContainer() {
        super.method_7346();
        minecraft.method_1507(null);
    }
}
