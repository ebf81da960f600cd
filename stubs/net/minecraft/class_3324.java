// Stand-in for Minecraft's PlayerList.
package net.minecraft;

import dev.architectury.event.events.common.PlayerEvent;
import java.util.*;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();
    public List<class_3222> method_14571() { return players; }
    public class_3222 method_14602(UUID id) { return players.stream().filter(p -> p.method_5667().equals(id)).findFirst().orElse(null); }
    /**
     * Skips the login packets the real list sends.
     */
    public void placeNewPlayer(class_3222 p) {
        players.add(p);
        p.method_51469().method_18456().add(p);
        PlayerEvent.PLAYER_JOIN.invoker().join(p);
    }
    public void method_14611(class_3222 p) {
        PlayerEvent.PLAYER_QUIT.invoker().quit(p);
        p.method_14247();
        p.method_51469().method_18456().remove(p);
        players.remove(p);
        p.connect(null);
    }
}
