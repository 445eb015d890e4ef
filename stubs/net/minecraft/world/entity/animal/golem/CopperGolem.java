// Stand-in: a copper golem, waxed at -2.
package net.minecraft.world.entity.animal.golem;

import net.minecraft.world.entity.Mob;

public class CopperGolem extends Mob {
    public long nextWeatheringTick;
}
