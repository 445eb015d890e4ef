// Stand-in.
package net.minecraft.world.entity.player;
import net.minecraft.network.chat.Component;
public class Player extends net.minecraft.world.entity.LivingEntity {
	public boolean gameMaster;
	private String name;
	public Player(String name) { this.name = name; }
	public Component getName() { return Component.literal(name); }
	public String getPlainTextName() { return name; }
	public double blockInteractionRange() { return 4.5; }
	public double entityInteractionRange() { return 3; }
	/**
	 * A settable flag here, not game mode and permissions.
	 */
	public boolean canUseGameMasterBlocks() { return gameMaster; }
}
