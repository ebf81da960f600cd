/*
 * Builds a server and a client in field order, joins a player under a random UUID, and ticks once
 * before the constructor returns. Block placement and slot changes are handed to the server
 * through run, while ticks only advances the client. hold adds one tick after setting the slot,
 * and close stops the client before the server.
 */
package dev.solsatia.test;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

// A server and a joined client ticked on demand, as a scenario drives the game.
public final class Game implements AutoCloseable {
    public final MinecraftServer server = MinecraftServer.start(false);
    public final class_310 client = class_310.start(false);
    /**
     * Declared after server and client because field initialisers run in order and join needs
     * both.
     */
    public final class_3222 player = client.join(server, UUID.randomUUID());

    public Game() {
        // This single tick is why StartTest expects 6 after ticks(5).
        ticks(1);
    }

    public class_3218 level() {
        return server.method_30002();
    }

    public <T> T on(final Supplier<T> task) {
        return server.call(task);
    }

    public void run(final Runnable task) {
        server.run(task);
    }

    public void ticks(final int count) {
        client.tickGame(count);
    }

    public void place(final class_2338 pos, final class_2248 block) {
        run(() -> level().method_8501(pos, block.method_9564()));
    }

    public void hold(final int slot, final class_1799 stack) {
        run(() -> player.method_31548().method_5447(slot, stack));
        ticks(1);
    }

    @Override
    public void close() {
        client.stop();
        server.stop();
    }
}
