// Stand-in for Minecraft's client main class: runs a short game.
package net.minecraft.client.main;

import dev.architectury.networking.NetworkManager;
import java.util.UUID;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
    /**
     * Unlike Minecraft's Main, args are ignored: this starts a server, joins one offline client,
     * runs 40 client ticks and stops both.
     */
    public static void main(String[] args) {
        MinecraftServer server = MinecraftServer.start(false);
        System.out.println("[Main] Server started");
        print("items", class_7923.field_41178);
        print("blocks", class_7923.field_41175);
        print("block entity types", class_7923.field_41181);
        print("menu types", class_7923.field_41187);
        for (var side : NetworkManager.Side.values()) System.out.println("[Main] " + side + " payload types: " + NetworkManager.payloadTypes(side));
        class_310 client = class_310.start(false);
        class_3222 player = client.join(server, UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes()));
        System.out.println("[Main] Client joined with player " + player.method_5667());
        client.tickGame(40);
        System.out.println("[Main] Ticked to server tick " + server.method_3780() + "; HUD drew " + client.drawnTexts());
        client.stop();
        server.stop();
        System.out.println("[Main] Stopped");
    }
    static void print(String what, class_2378<?> registry) {
        System.out.println("[Main] Registered " + what + ": "
            + registry.method_10235().stream().filter(id -> !id.method_12836().equals("minecraft")).map(Object::toString).sorted().toList());
    }
}
