// Stand-in: a sniffer.
package net.minecraft.world.entity.animal.sniffer;

import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.animal.Animal;

public class Sniffer extends Animal {
    public Brain<Sniffer> getBrain() { return new Brain<>(); }
}
