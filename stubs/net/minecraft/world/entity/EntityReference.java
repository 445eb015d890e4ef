// Stand-in: an entity by its UUID.
package net.minecraft.world.entity;

import java.util.UUID;

public record EntityReference<T>(UUID getUUID) {
}
