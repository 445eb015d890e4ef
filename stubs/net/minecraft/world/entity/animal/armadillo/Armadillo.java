// Stand-in.
package net.minecraft.world.entity.animal.armadillo;
public class Armadillo extends net.minecraft.world.entity.animal.Animal {
	private int scuteTime;
}
