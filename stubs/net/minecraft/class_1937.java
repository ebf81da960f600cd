// Stand-in for Minecraft's Level: a map of positions to block states plus block entities and entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_4538 {
    public static final class_5321<class_1937> field_25179 = dimension("overworld"), field_25180 = dimension("the_nether"),
        field_25181 = dimension("the_end");
    public final class_5819 field_9229 = class_5819.method_43047();
    private final boolean clientSide;
    private final class_5321<class_1937> dimension;
    private final Map<class_2338, class_2680> blocks = new ConcurrentHashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new ConcurrentHashMap<>();
    private final List<class_1297> entities = new CopyOnWriteArrayList<>();
    private final List<BlockUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<class_2338> changed = new LinkedHashSet<>();
    private final List<Particle> particles = new CopyOnWriteArrayList<>();
    private final class_2784 border = new class_2784();
    private final class_1928 gameRules = new class_1928();
    public record Particle(class_2394 type, double x, double y, double z, int count) {}
    public interface BlockUpdateListener { void onBlockUpdated(class_2338 pos, class_2680 state, class_2622 blockEntityData); }
    protected class_1937(boolean clientSide, class_5321<class_1937> dimension) {
        this.clientSide = clientSide;
        this.dimension = dimension;
    }
    private static class_5321<class_1937> dimension(String id) {
        return class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", id));
    }
    public abstract class_5455 method_30349();
    public abstract MinecraftServer method_8503();
    public abstract List<? extends class_1657> method_18456();
    public boolean method_8608() { return clientSide; }
    public class_5321<class_1937> method_27983() { return dimension; }
    public class_1928 method_8450() { return gameRules; }
    public class_2784 method_8621() { return border; }
    /**
     * The range is fixed at -64 to 320 for every dimension; the game reads it from the dimension
     * type, so the Nether spans 0 to 256.
     */
    public int method_31607() { return -64; }
    public int method_31600() { return 320; }
    /**
     * The game also rejects an x or z beyond 30,000,000 in either direction.
     */
    public boolean method_8477(class_2338 pos) { return inHeight(pos); }
    private boolean inHeight(class_2338 pos) { return pos.method_10264() >= method_31607() && pos.method_10264() < method_31600(); }
    public boolean method_8505(class_1657 player, class_2338 pos) { return border.method_11952(pos); }
    @Override public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    @Override public class_2586 method_8321(class_2338 pos) {
        class_2586 blockEntity = blockEntities.get(pos);
        return blockEntity == null || blockEntity.method_11015() ? null : blockEntity;
    }
    public Map<class_2338, class_2680> blockStates() { return new HashMap<>(blocks); }
    public List<class_2586> blockEntities() { return new ArrayList<>(blockEntities.values()); }
    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }
    /**
     * The flags only reach the change tracker, which ignores them; the game uses them to choose
     * neighbor and client updates.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (!inHeight(pos) || old == state) return false;
        if (state.method_26215()) blocks.remove(pos); else blocks.put(pos, state);
        old.method_26204().method_9536(old, this, pos, state, false);
        if (state.method_31709() && method_8321(pos) == null) {
            class_2586 blockEntity = ((class_2343) state.method_26204()).method_10123(pos, state);
            blockEntity.level = this;
            blockEntities.put(pos, blockEntity);
            blockEntity.method_10996();
        }
        method_8413(pos, old, state, flags);
        return true;
    }
    /**
     * This always places air and ignores the moving flag; the game leaves the fluid's block, such
     * as water, in place.
     */
    public boolean method_8650(class_2338 pos, boolean moving) { return method_8652(pos, class_2246.field_10124.method_9564(), 3); }
    public void method_8544(class_2338 pos) {
        class_2586 blockEntity = blockEntities.remove(pos);
        if (blockEntity != null) blockEntity.method_11012();
    }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }
    public List<class_1297> entities() { return entities; }
    /**
     * This records the particle on both sides and drops the velocity; in the game, only the client
     * level acts on it.
     */
    public void method_8406(class_2394 type, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Particle(type, x, y, z, 1));
    }
    public List<Particle> particles() { return particles; }
    public void addBlockUpdateListener(BlockUpdateListener listener) { listeners.add(listener); }
    public void method_8413(class_2338 pos, class_2680 old, class_2680 state, int flags) {
        if (!listeners.isEmpty()) changed.add(pos.method_10062());
    }
    // Like the game's chunk holders: changed blocks and their block entity data go to clients once, at the end of the tick.
    protected void broadcastChanges() {
        for (class_2338 pos : List.copyOf(changed)) {
            class_2586 blockEntity = method_8321(pos);
            class_2622 data = blockEntity != null && blockEntity.method_38235() instanceof class_2622 packet ? packet : null;
            for (BlockUpdateListener listener : listeners) listener.onBlockUpdated(pos, method_8320(pos), data);
        }
        changed.clear();
    }
    public void applyBlockUpdate(class_2338 pos, class_2680 state, class_2622 data) {
        method_8652(pos, state, 3);
        class_2586 blockEntity = method_8321(pos);
        if (data != null && blockEntity != null) blockEntity.load(data.tag(), method_30349());
    }
}
