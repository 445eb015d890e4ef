// Stand-in.
package net.minecraft.world.entity.animal.chicken;
public class Chicken extends net.minecraft.world.entity.animal.Animal {
	public int eggTime;
}
