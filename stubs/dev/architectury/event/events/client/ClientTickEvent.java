// Stand-in for Architectury's ClientTickEvent.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import net.minecraft.class_310;

public interface ClientTickEvent {
    Event<Client> CLIENT_POST = new Event<>(ls -> mc -> ls.forEach(l -> l.tick(mc)));
    interface Client { void tick(class_310 minecraft); }
}
