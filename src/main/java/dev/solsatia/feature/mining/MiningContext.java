/*
 * Holds the state of one mining action for a player: the selected position, face and block state,
 * the tool's modules, the positions planned so far and the blocks removed. plan and recordRemoved
 * add to insertion-ordered collections, and the accessors expose read-only views of them.
 */
package dev.solsatia.feature.mining;

import dev.solsatia.feature.mining.module.ToolModuleContainer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class MiningContext {
    private final class_3222 player;
    private final class_3218 level;
    private final ToolModuleContainer modules;
    private final class_2338 center;
    private final class_2350 face;
    private final class_2680 selectedState;
    private final Set<class_2338> planned = new LinkedHashSet<>();
    private final Map<class_2338, class_2680> removed = new LinkedHashMap<>();

    public MiningContext(final class_3222 player, final ToolModuleContainer modules,
                         final class_2338 center, final class_2350 face) {
        this.player = player;
        this.level = player.method_51469();
        this.modules = modules;
        // The level is assigned before the check below, so the check runs against the player's own
        // level. The center is planned first, so a later plan(center) returns false.
        this.center = center.method_10062();
        this.face = face;
        if (!level.method_8477(center)) {
            throw new IllegalArgumentException("Mining context requires a loaded selected block");
        }
        this.selectedState = level.method_8320(center);
        planned.add(this.center);
    }

    public class_3222 player() {
        return player;
    }

    public class_3218 level() {
        return level;
    }

    public ToolModuleContainer modules() {
        return modules;
    }

    public class_1799 tool() {
        return modules.stack();
    }

    public class_2338 center() {
        return center;
    }

    public class_2350 face() {
        return face;
    }

    public class_2680 selectedState() {
        return selectedState;
    }

    public boolean ownsTool() {
        // True only while the player is still in the same level instance and the stack from
        // method_6047 is the very stack the modules wrap.
        return player.method_51469() == level && player.method_6047() == tool();
    }

    public Set<class_2338> plannedPositions() {
        // An unmodifiable view: it reflects later plan calls but rejects changes through it.
        return Collections.unmodifiableSet(planned);
    }

    public Map<class_2338, class_2680> removedBlocks() {
        // Calling recordRemoved again for the same position replaces its state but keeps its first
        // place in iteration order.
        return Collections.unmodifiableMap(removed);
    }

    public boolean plan(final class_2338 position) {
        // Returns false when the position is already planned, so callers can skip duplicates.
        return planned.add(position.method_10062());
    }

    public void recordRemoved(final class_2338 position, final class_2680 state) {
        removed.put(position.method_10062(), state);
    }
}
