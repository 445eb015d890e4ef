// Stand-in: an entity in the world.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public class Entity {
    private static int lastId;
    private final int id = ++lastId;
    private final UUID uuid = UUID.randomUUID();
    private BlockPos pos = new BlockPos(0, 0, 0);
    private boolean invisible, removed;
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public ServerLevel level() { return MinecraftServer.getServer().overworld(); }
    public void setPos(double x, double y, double z) { pos = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public BlockPos blockPosition() { return pos; }
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
    public boolean isSpectator() { return false; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean isInvisibleTo(Player player) { return invisible; }
    // Nothing rides or is named in the stand-in world.
    public Entity getVehicle() { return null; }
    public Component getCustomName() { return null; }
    public Component getName() { return Component.literal(getClass().getSimpleName()); }
    public Component getDisplayName() { return getName(); }
}
