// Stand-in.
package net.minecraft.world.phys;
public record Vec3(double x, double y, double z) {
	public Vec3(org.joml.Vector3f v) { this(v.x, v.y, v.z); }
}
