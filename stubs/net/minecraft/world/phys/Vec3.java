// Stand-in: a position.
package net.minecraft.world.phys;

import org.joml.Vector3f;

public record Vec3(double x, double y, double z) {
    public Vec3(Vector3f v) { this(v.x, v.y, v.z); }
}
