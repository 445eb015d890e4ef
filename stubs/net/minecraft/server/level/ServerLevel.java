// Stand-in: the world, as tests place it.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel {
    public long gameTime;
    public final Map<BlockPos, Integer> signals = new HashMap<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<Integer, Entity> entities = new HashMap<>();
    public RegistryAccess registryAccess() { return registryAccess; }
    public long getGameTime() { return gameTime; }
    public boolean isLoaded(BlockPos pos) { return pos.getY() >= -64 && pos.getY() < 320; }
    public void setBlock(BlockPos pos, BlockState state, BlockEntity blockEntity) {
        blocks.put(pos, state);
        blockEntities.put(pos, blockEntity);
    }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    // The signal set at the position, from any direction.
    public int getSignal(BlockPos pos, Direction direction) { return signals.getOrDefault(pos, 0); }
    public boolean addFreshEntity(Entity entity) { return entities.put(entity.getId(), entity) == null; }
    public Entity getEntity(int id) {
        Entity entity = entities.get(id);
        return entity == null || entity.isRemoved() ? null : entity;
    }
    public Entity getEntity(UUID uuid) {
        return entities.values().stream().filter(entity -> !entity.isRemoved() && entity.getUUID().equals(uuid)).findFirst().orElse(null);
    }
}
