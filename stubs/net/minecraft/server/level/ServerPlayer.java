// Stand-in: a player on the server.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import org.bukkit.craftbukkit.entity.CraftPlayer;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    private final CraftPlayer bukkitEntity = new CraftPlayer(this);
    public ServerPlayer(String name) { super(name); }
    public void sendSystemMessage(Component message) { bukkitEntity.sendMessage(message.getString()); }
    public CraftPlayer getBukkitEntity() { return bukkitEntity; }
}
