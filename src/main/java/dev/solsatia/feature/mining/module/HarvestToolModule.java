/*
 * Makes the tool count as correct for drops on every block outside the incorrect_for_mining_tool
 * block tag, and limits which blocks it may break. canMineBlock rejects blocks with negative
 * hardness unless the player satisfies method_7337, and applies extra checks to blocks other than
 * the selected one. Each mined block spawns a small particle burst, and prepare removes two
 * components from the tool stack.
 */
package dev.solsatia.feature.mining.module;

import dev.solsatia.SolsaTia;
import dev.solsatia.feature.mining.MiningContext;

import java.util.List;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.minecraft.class_9424;

public final class HarvestToolModule implements ToolModule {
    public static final class_6862<class_2248> INCORRECT = class_6862.method_40092(
        class_7924.field_41254,
        SolsaTia.id("incorrect_for_mining_tool")
    );

    @Override
    public class_2960 id() {
        return SolsaTia.id("harvest");
    }

    public class_9424 properties() {
        return new class_9424(
            List.of(class_9424.class_9425.method_58427(INCORRECT)),
            1.0F,
            0
        );
    }

    @Override
    public boolean correctForDrops(final ToolModuleContainer container, final class_2680 state) {
        // This mirrors the INCORRECT rule in properties(): tagged blocks are not correct for
        // drops, and all others are.
        return !state.method_26164(INCORRECT);
    }

    @Override
    public boolean canMineBlock(
        final MiningContext context,
        final class_2338 position,
        final class_2680 state,
        final boolean selected
    ) {
        // The selected block only needs the hardness check. Other blocks must also pass
        // method_15769 on their fluid state, fail method_31709, and pass method_7305. For example,
        // hardness -1 fails for any block when the player does not satisfy method_7337.
        return (context.player().method_7337() || state.method_26214(context.level(), position) >= 0)
            && (selected
            || state.method_26227().method_15769() && !state.method_31709() && context.player().method_7305(state));
    }

    @Override
    public void afterBlockMined(
        final ToolModuleContainer container,
        final class_3222 player,
        final class_2338 position,
        final class_2680 originalState
    ) {
        // Spawns 3 particles at the block center (+0.5 on each axis), with a spread of 0.2 per
        // axis and a speed of 0.02.
        player.method_51469().method_14199(
            class_2398.field_29644,
            position.method_10263() + 0.5,
            position.method_10264() + 0.5,
            position.method_10260() + 0.5,
            3,
            0.2,
            0.2,
            0.2,
            0.02
        );
    }

    @Override
    public void prepare(final ToolModuleContainer container) {
        container.stack().method_57381(class_9334.field_49633);
        container.stack().method_57381(class_9334.field_49643);
    }
}
