// Stand-in: the ender dragon.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.Mob;

public class EnderDragon extends Mob {
    private final EnderDragonPart[] parts = {new EnderDragonPart(this), new EnderDragonPart(this)};
    public EnderDragonPart[] getSubEntities() { return parts; }
}
