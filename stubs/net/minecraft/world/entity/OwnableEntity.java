// Stand-in.
package net.minecraft.world.entity;
public interface OwnableEntity {
	EntityReference<LivingEntity> getOwnerReference();
}
