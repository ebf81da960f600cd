package dev.solsatia.mixin;

import com.refinedmods.refinedstorage.api.resource.ResourceKey;
import com.refinedmods.refinedstorage.common.storage.storageblock.StorageBlockContainerMenu;

import dev.solsatia.network.InfiniteResourceMenu;

import java.util.Set;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// The client's storage block menu is a plain StorageBlockContainerMenu; this lets it take the
// infinite set the server sends. The server's InfiniteStorageBlockMenu overrides all three methods.
@Mixin(value = StorageBlockContainerMenu.class, remap = false)
public abstract class InfiniteStorageMenuMixin implements InfiniteResourceMenu {
    @Unique
    private Set<ResourceKey> solsatia$infiniteResources = Set.of();

    @Override
    public Set<ResourceKey> solsatia$getInfiniteResources() {
        return solsatia$infiniteResources;
    }

    @Override
    public void solsatia$setInfiniteResources(final Set<ResourceKey> resources) {
        solsatia$infiniteResources = resources;
    }

    // Only the server sends the set.
    @Override
    public void solsatia$synchronize(final class_3222 player) {
    }

    // An infinite storage is always shown as full.
    @Inject(method = "getProgress", at = @At("HEAD"), cancellable = true)
    private void solsatia$full(final CallbackInfoReturnable<Double> callback) {
        if (!solsatia$infiniteResources.isEmpty()) {
            callback.setReturnValue(1d);
        }
    }
}
