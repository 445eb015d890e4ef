// Stand-in.
package net.minecraft.world.entity;
public class AgeableMob extends Mob {
	private int age;
	public int getAge() { return age; }
	public boolean isBaby() { return age < 0; }
}
