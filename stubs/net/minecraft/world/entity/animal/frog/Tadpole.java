// Stand-in: a tadpole, a frog at age 24000.
package net.minecraft.world.entity.animal.frog;

import net.minecraft.world.entity.Mob;

public class Tadpole extends Mob {
    private int age;
    private int getTicksLeftUntilAdult() { return Math.max(0, 24000 - age); }
}
