// Stand-in.
package net.minecraft.world.entity;
public record EntityReference<T>(java.util.UUID getUUID) {
}
