// Stand-in.
package net.minecraft.world.entity;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
public class Entity {
	private static int lastId;
	private int id = ++lastId;
	private UUID uuid = UUID.randomUUID();
	private boolean removed;
	public int getId() { return id; }
	public UUID getUUID() { return uuid; }
	/**
	 * Every entity is in the overworld of the last server built.
	 */
	public net.minecraft.server.level.ServerLevel level() { return net.minecraft.server.MinecraftServer.getServer().overworld(); }
	public void discard() { removed = true; }
	public boolean isRemoved() { return removed; }
	public boolean isSpectator() { return false; }
	// All stand at the origin, visible, unnamed, riding nothing.
	public BlockPos blockPosition() { return new BlockPos(0, 0, 0); }
	public boolean isInvisibleTo(net.minecraft.world.entity.player.Player player) { return false; }
	public Entity getVehicle() { return null; }
	public Component getCustomName() { return null; }
	public Component getName() { return Component.literal(getClass().getSimpleName()); }
	public Component getDisplayName() { return getName(); }
}
