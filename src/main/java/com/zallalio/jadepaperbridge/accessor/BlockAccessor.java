/*
 * Bundles one block request for the data providers: the level, the requesting player, the tag they
 * write into, the details flag, the client's hit result, the block state, the optional block
 * entity and the item stack decoded from the request. Position and face are read from the hit
 * result rather than stored separately.
 */
package com.zallalio.jadepaperbridge.accessor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jspecify.annotations.Nullable;

/**
 * An accessor for a block target, plus the block hit result.
 */
public record BlockAccessor(
        ServerLevel level,
        ServerPlayer player,
        CompoundTag serverData,
        boolean showDetails,
        BlockHitResult hit,
        BlockState blockState,
        @Nullable BlockEntity blockEntity,
        ItemStack serversideRep
) implements Accessor {

    public Block block() {
        return this.blockState.getBlock();
    }

    public BlockPos pos() {
        return this.hit.getBlockPos();
    }

    public Direction side() {
        return this.hit.getDirection();
    }

    /**
     * The target is the block entity, so it is null for blocks that have none.
     */
    @Override
    public @Nullable Object target() {
        return this.blockEntity;
    }
}
