// Stand-in.
package net.minecraft.server.level;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import org.bukkit.craftbukkit.entity.CraftPlayer;
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
	private CraftPlayer bukkitEntity = new CraftPlayer(this);
	public ServerPlayer(String name) { super(name); }
	/**
	 * Passes plain text to CraftPlayer; Minecraft sends a packet.
	 */
	public void sendSystemMessage(net.minecraft.network.chat.Component message) { bukkitEntity.sendMessage(message.getString()); }
	public CraftPlayer getBukkitEntity() { return bukkitEntity; }
}
