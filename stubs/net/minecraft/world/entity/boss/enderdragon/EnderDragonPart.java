// Stand-in: a part of the dragon.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.Entity;

public class EnderDragonPart extends Entity {
    public final EnderDragon parentMob;
    public EnderDragonPart(EnderDragon parentMob) { this.parentMob = parentMob; }
}
