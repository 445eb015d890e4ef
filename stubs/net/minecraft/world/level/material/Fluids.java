// Stand-in: the fluid types.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Fluids {
    public static final Fluid EMPTY = register("empty"), WATER = register("water"), LAVA = register("lava");
    private static Fluid register(String name) { return Registry.register(BuiltInRegistries.FLUID, Identifier.withDefaultNamespace(name), new Fluid()); }
}
