// Stand-in: the world, as tests place it.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
public class ServerLevel {
	public long gameTime;
	public final Map<BlockPos, Integer> signals = new HashMap<>();
	private Map<BlockPos, BlockState> blocks = new HashMap<>();
	private Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private List<Entity> entities = new ArrayList<>();
	public RegistryAccess registryAccess() { return new RegistryAccess(); }
	public long getGameTime() { return gameTime; }
	/**
	 * Only the height is checked, unlike Minecraft, which also needs the chunk loaded.
	 */
	public boolean isLoaded(BlockPos pos) { return pos.getY() >= -64 && pos.getY() < 320; }
	public void setBlock(BlockPos pos, BlockState state, BlockEntity blockEntity) {
		blocks.put(pos, state);
		blockEntities.put(pos, blockEntity);
	}
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState()); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	/**
	 * The direction is ignored; the signal is set per position.
	 */
	public int getSignal(BlockPos pos, Direction direction) { return signals.getOrDefault(pos, 0); }
	public void addFreshEntity(Entity entity) { entities.add(entity); }
	public Entity getEntity(int id) { return entities.stream().filter(e -> !e.isRemoved() && e.getId() == id).findFirst().orElse(null); }
	public Entity getEntity(UUID uuid) { return entities.stream().filter(e -> !e.isRemoved() && e.getUUID().equals(uuid)).findFirst().orElse(null); }
}
