// Stand-in for Minecraft's ServerChunkCache: per-chunk tickets that keep chunks loaded.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class class_3215 {
    private final Map<class_1923, List<Ticket<?>>> tickets = new HashMap<>();
    public record Ticket<T>(class_3230<T> type, int radius, T argument) {
        boolean matches(Ticket<?> o) { return o.type == type && o.radius == radius && type.comparator().compare(argument, (T) o.argument) == 0; }
    }
    /**
     * Tickets are only recorded in this stub; unlike Minecraft's chunk cache, no chunk is loaded
     * or kept loaded by them.
     */
    public synchronized <T> void method_17297(class_3230<T> type, class_1923 pos, int radius, T argument) {
        Ticket<T> ticket = new Ticket<>(type, radius, argument);
        List<Ticket<?>> list = tickets.computeIfAbsent(pos, p -> new ArrayList<>());
        if (list.stream().noneMatch(ticket::matches)) list.add(ticket);
    }
    public synchronized <T> void method_17300(class_3230<T> type, class_1923 pos, int radius, T argument) {
        List<Ticket<?>> list = tickets.get(pos);
        if (list != null && list.removeIf(new Ticket<>(type, radius, argument)::matches) && list.isEmpty()) tickets.remove(pos);
    }
    public synchronized Map<class_1923, List<Ticket<?>>> allTickets() {
        Map<class_1923, List<Ticket<?>>> copy = new HashMap<>();
        tickets.forEach((pos, list) -> copy.put(pos, List.copyOf(list)));
        return copy;
    }
}
