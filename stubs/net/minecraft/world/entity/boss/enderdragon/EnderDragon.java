// Stand-in.
package net.minecraft.world.entity.boss.enderdragon;
public class EnderDragon extends net.minecraft.world.entity.Mob {
	/**
	 * Two parts here; Minecraft's dragon has eight.
	 */
	private EnderDragonPart[] parts = {new EnderDragonPart(this), new EnderDragonPart(this)};
	public EnderDragonPart[] getSubEntities() { return parts; }
}
