// Stand-in: a fluid type.
package net.minecraft.world.level.material;

public class Fluid {
}
