// Stand-in: an animal.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;

public class Animal extends AgeableMob {
    private int inLove;
    public boolean isInLove() { return inLove > 0; }
    public void setInLoveTime(int inLove) { this.inLove = inLove; }
}
