// Stand-in: an armadillo.
package net.minecraft.world.entity.animal.armadillo;

import net.minecraft.world.entity.animal.Animal;

public class Armadillo extends Animal {
    private int scuteTime;
}
