// Stand-in: an entity with an owner.
package net.minecraft.world.entity;


public interface OwnableEntity {
    EntityReference<LivingEntity> getOwnerReference();
}
