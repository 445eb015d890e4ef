// Stand-in.
package net.minecraft.world.entity.boss.enderdragon;
public class EnderDragonPart extends net.minecraft.world.entity.Entity {
	public final EnderDragon parentMob;
	public EnderDragonPart(EnderDragon parentMob) { this.parentMob = parentMob; }
}
