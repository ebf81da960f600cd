/*
 * A network node block entity that keeps a persistent owner UUID and the status, held chunks and
 * cost that AnchorManager passes to update each tick. update stores the figures only when one
 * differs. It then marks the entity for saving and sends a block update, so the client copy is
 * refreshed through the update packet. That packet's tag is the full save data. As a menu
 * provider, it sends its position to open AnchorMenu.
 */
package dev.solsatia.feature.anchor;

import com.refinedmods.refinedstorage.api.network.impl.node.SimpleNetworkNode;
import com.refinedmods.refinedstorage.common.support.containermenu.NetworkNodeExtendedMenuProvider;
import com.refinedmods.refinedstorage.common.support.network.AbstractBaseNetworkNodeContainerBlockEntity;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;
import net.minecraft.class_9129;
import net.minecraft.class_9142;

/**
 * A network node whose own UUID names its chunk tickets and its visualization. The figures the
 * manager last decided are saved and sent to clients with the block entity's update data. Its menu
 * is opened by Refined Storage's block, which checks the player's OPEN permission first.
 */
public final class AnchorBlockEntity extends AbstractBaseNetworkNodeContainerBlockEntity<SimpleNetworkNode>
    implements NetworkNodeExtendedMenuProvider<class_2338> {
    /**
     * A new entity gets a random id, and loading replaces it with the saved one, so tickets and
     * visualizations keep the same key across reloads.
     */
    private UUID owner = UUID.randomUUID();
    private AnchorManager.Status status = AnchorManager.Status.NO_ENERGY;
    private List<class_1923> heldChunks = List.of();
    private long cost;

    public AnchorBlockEntity(final class_2338 pos, final class_2680 state) {
        super(AnchorContent.ENTITY.get(), pos, state, new SimpleNetworkNode(0));
    }

    public UUID owner() {
        return owner;
    }

    public AnchorManager.Status status() {
        return status;
    }

    public List<class_1923> heldChunks() {
        return heldChunks;
    }

    public long cost() {
        return cost;
    }

    void update(final AnchorManager.Status status, final List<class_1923> heldChunks, final long cost) {
        // AnchorManager calls this every server tick. Returning on unchanged figures avoids a save
        // mark and a client update each tick. Lists compare in order, so the same chunks in
        // another order still count as a change.
        if (status == this.status && heldChunks.equals(this.heldChunks) && cost == this.cost) {
            return;
        }
        this.status = status;
        // Stored as an unmodifiable copy, so later changes to the caller's list do not reach this
        // entity or the screen.
        this.heldChunks = List.copyOf(heldChunks);
        this.cost = cost;
        method_5431();
        // Old and new states are the same, so the world does not change; flag 3 makes the call
        // send this entity's update data to clients.
        method_10997().method_8413(method_11016(), method_11010(), method_11010(), 3);
    }

    @Override
    public void method_11007(final class_2487 tag, final class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        tag.method_25927("owner", owner);
        tag.method_10569("status", status.ordinal());
        // Each chunk is packed into one long by method_8324 and rebuilt in method_11014 through
        // the long constructor.
        tag.method_10564("held", heldChunks.stream().mapToLong(class_1923::method_8324).toArray());
        tag.method_10544("cost", cost);
    }

    @Override
    public void method_11014(final class_2487 tag, final class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        // The owner is read only when the tag holds one, so data without it keeps the random UUID.
        if (tag.method_25928("owner")) {
            owner = tag.method_25926("owner");
        }
        // Status is stored by ordinal, so it depends on the enum's order; a missing key reads as
        // 0, which is HOLDING.
        status = AnchorManager.Status.values()[tag.method_10550("status")];
        heldChunks = Arrays.stream(tag.method_10565("held")).mapToObj(class_1923::new).toList();
        cost = tag.method_10537("cost");
    }

    @Override
    public class_2487 method_16887(final class_7225.class_7874 registries) {
        final class_2487 tag = new class_2487();
        method_11007(tag, registries);
        return tag;
    }

    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2338 getMenuData() {
        return method_11016();
    }

    @Override
    public class_9142<class_9129, class_2338> getMenuCodec() {
        return (buffer, pos) -> buffer.method_10807(pos);
    }

    @Override
    public class_1703 createMenu(final int id, final class_1661 inventory, final class_1657 player) {
        return new AnchorMenu(id, inventory, method_11016());
    }
}
