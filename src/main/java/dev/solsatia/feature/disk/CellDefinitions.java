package dev.solsatia.feature.disk;

import dev.solsatia.SolsaTia;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7225;

/**
 * The data-pack registry of cell definitions. The server's definitions are taken at each server
 * start and dropped once it has stopped.
 */
public final class CellDefinitions {
    public static final class_5321<class_2378<CellDefinition>> REGISTRY =
        class_5321.method_29180(SolsaTia.id("cell_definition"));

    private static volatile Map<class_2960, CellDefinition> session;

    private CellDefinitions() {
    }

    public static void startSession(final class_5455 registryAccess) {
        session = definitions(registryAccess);
    }

    public static void endSession() {
        session = null;
    }

    public static Optional<CellDefinition> serverDefinition(final class_2960 id) {
        final Map<class_2960, CellDefinition> definitions = session;
        return id == null || definitions == null ? Optional.empty() : Optional.ofNullable(definitions.get(id));
    }

    /**
     * Uses the open session, or else the registries the client received with its level.
     */
    public static Optional<CellDefinition> displayDefinition(final class_2960 id) {
        if (id == null) {
            return Optional.empty();
        }
        if (session != null) {
            return serverDefinition(id);
        }
        final var level = class_310.method_1551().field_1687;
        return level == null ? Optional.empty() : Optional.ofNullable(definitions(level.method_30349()).get(id));
    }

    /**
     * In id order, so the creative tab lists the definitions the same way every time.
     */
    public static List<Map.Entry<class_2960, CellDefinition>> entries(final class_7225.class_7874 registries) {
        return registries.method_46762(REGISTRY).method_42017()
            .map(holder -> Map.entry(holder.method_40237().method_29177(), holder.comp_349()))
            .sorted(Map.Entry.comparingByKey(Comparator.comparing(class_2960::toString)))
            .toList();
    }

    private static Map<class_2960, CellDefinition> definitions(final class_5455 registryAccess) {
        return entries(registryAccess).stream()
            .collect(Collectors.toUnmodifiableMap(Map.Entry::getKey, Map.Entry::getValue));
    }
}
