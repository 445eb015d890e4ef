// Stand-in.
package net.minecraft.world.entity.animal;
public class Animal extends net.minecraft.world.entity.AgeableMob {
	private int inLove;
	public boolean isInLove() { return inLove > 0; }
}
