// Stand-in.
package net.minecraft.world.entity.monster.zombie;
public class ZombieVillager extends net.minecraft.world.entity.Mob {
	public int villagerConversionTime;
}
