// Stand-in.
package net.minecraft.world.entity.animal.frog;
public class Tadpole extends net.minecraft.world.entity.Mob {
	private int age;
	private int getTicksLeftUntilAdult() { return Math.max(0, 24000 - age); }
}
