// Stand-in: a wolf, which may be tamed.
package net.minecraft.world.entity.animal.wolf;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Animal;

public class Wolf extends Animal implements OwnableEntity {
    private EntityReference<LivingEntity> owner;
    public EntityReference<LivingEntity> getOwnerReference() { return owner; }
    public void setOwnerReference(EntityReference<LivingEntity> owner) { this.owner = owner; }
}
