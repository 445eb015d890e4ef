// Stand-in.
package net.minecraft.world.entity.animal.golem;
public class CopperGolem extends net.minecraft.world.entity.Mob {
	public long nextWeatheringTick;
}
