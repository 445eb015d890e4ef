// Stand-in: a player entity.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    public boolean gameMaster;
    private final String name;
    public Player(String name) { this.name = name; }
    public Component getName() { return Component.literal(name); }
    public String getPlainTextName() { return name; }
    public double blockInteractionRange() { return 4.5; }
    public double entityInteractionRange() { return 3; }
    public boolean canUseGameMasterBlocks() { return gameMaster; }
}
