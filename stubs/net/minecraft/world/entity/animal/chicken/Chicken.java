// Stand-in: a chicken.
package net.minecraft.world.entity.animal.chicken;

import net.minecraft.world.entity.animal.Animal;

public class Chicken extends Animal {
    public int eggTime;
}
