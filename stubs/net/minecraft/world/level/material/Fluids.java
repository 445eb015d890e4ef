// Stand-in.
package net.minecraft.world.level.material;
/**
 * Only three fluids; flowing ones absent.
 */
public class Fluids {
	public static final Fluid EMPTY = register("empty"), WATER = register("water"), LAVA = register("lava");
	private static Fluid register(String name) { return net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.FLUID, net.minecraft.resources.Identifier.withDefaultNamespace(name), new Fluid()); }
}
