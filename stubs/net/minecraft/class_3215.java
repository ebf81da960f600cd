// Stand-in for Minecraft's ServerChunkCache / ServerChunkManager (intermediary class_3215): per-chunk tickets that keep chunks loaded.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class class_3215 {
    private final Map<class_1923, List<Ticket<?>>> tickets = new HashMap<>();

    public record Ticket<T>(class_3230<T> type, int radius, T argument) {
        boolean matches(Ticket<?> other) {
            if (other.type != type || other.radius != radius) return false;
            @SuppressWarnings("unchecked") T arg = (T) other.argument;
            return type.comparator().compare(argument, arg) == 0;
        }
    }

    public synchronized <T> void method_17297(class_3230<T> type, class_1923 pos, int radius, T argument) {
        Ticket<T> ticket = new Ticket<>(type, radius, argument);
        List<Ticket<?>> list = tickets.computeIfAbsent(pos, p -> new ArrayList<>());
        if (list.stream().noneMatch(ticket::matches)) list.add(ticket);
    }

    public synchronized <T> void method_17300(class_3230<T> type, class_1923 pos, int radius, T argument) {
        Ticket<T> ticket = new Ticket<>(type, radius, argument);
        List<Ticket<?>> list = tickets.get(pos);
        if (list != null && list.removeIf(ticket::matches) && list.isEmpty()) tickets.remove(pos);
    }

    public synchronized List<Ticket<?>> tickets(class_1923 pos) { return List.copyOf(tickets.getOrDefault(pos, List.of())); }

    public synchronized Map<class_1923, List<Ticket<?>>> allTickets() {
        Map<class_1923, List<Ticket<?>>> copy = new HashMap<>();
        tickets.forEach((pos, list) -> copy.put(pos, List.copyOf(list)));
        return copy;
    }

    public synchronized boolean loadedByTicket(class_1923 chunk) {
        for (Map.Entry<class_1923, List<Ticket<?>>> e : tickets.entrySet()) {
            int distance = e.getKey().distance(chunk);
            for (Ticket<?> t : e.getValue()) if (distance <= t.radius) return true;
        }
        return false;
    }
}
