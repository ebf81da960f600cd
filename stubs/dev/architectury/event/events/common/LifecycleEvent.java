// Stand-in for Architectury's LifecycleEvent: setup and server lifecycle events, fired by the stand-in loader and server.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import net.minecraft.server.MinecraftServer;

public interface LifecycleEvent {
    Event<Runnable> SETUP = new Event<>(ls -> () -> ls.forEach(Runnable::run));
    Event<ServerState> SERVER_BEFORE_START = serverEvent();
    Event<ServerState> SERVER_STARTED = serverEvent();
    Event<ServerState> SERVER_STOPPING = serverEvent();
    Event<ServerState> SERVER_STOPPED = serverEvent();

    private static Event<ServerState> serverEvent() {
        return new Event<>(ls -> server -> ls.forEach(l -> l.stateChanged(server)));
    }

    interface ServerState {
        void stateChanged(MinecraftServer server);
    }
}
