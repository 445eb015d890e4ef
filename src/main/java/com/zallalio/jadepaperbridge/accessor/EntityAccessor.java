/*
 * Bundles one entity request for the data providers: the level, the player, the tag to fill, the
 * details flag, the resolved entity and the client's hit point. The entity itself is the target.
 */
package com.zallalio.jadepaperbridge.accessor;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * An entity target, with the hit position sent by the client.
 */
public record EntityAccessor(
        ServerLevel level,
        ServerPlayer player,
        CompoundTag serverData,
        boolean showDetails,
        Entity entity,
        Vec3 hitVec
) implements Accessor {

    @Override
    public Entity target() {
        return this.entity;
    }
}
