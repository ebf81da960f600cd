// Stand-in for Minecraft's PlayerList (intermediary class_3324): the joined players; fires join and quit.
package net.minecraft;

import dev.architectury.event.events.common.PlayerEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() { return players; }

    public class_3222 method_14602(UUID id) {
        for (class_3222 player : players) if (player.method_5667().equals(id)) return player;
        return null;
    }

    public void placeNewPlayer(class_3222 player) {
        players.add(player);
        player.method_51469().method_18456().add(player);
        PlayerEvent.PLAYER_JOIN.invoker().join(player);
    }

    public void method_14611(class_3222 player) {
        PlayerEvent.PLAYER_QUIT.invoker().quit(player);
        player.method_14247();
        player.method_51469().method_18456().remove(player);
        players.remove(player);
        player.connect(null);
    }
}
