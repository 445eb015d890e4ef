// Stand-in.
package net.minecraft.world.level.block;
public class Blocks {
	public static final Block AIR = register("air", new Block(false)), STONE = register("stone", new Block(false)),
			COBWEB = register("cobweb", new Block(false)), CAULDRON = register("cauldron", new AbstractCauldronBlock()),
			WATER_CAULDRON = register("water_cauldron", new AbstractCauldronBlock()),
			LAVA_CAULDRON = register("lava_cauldron", new AbstractCauldronBlock());
	private static Block register(String name, Block block) { return net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.BLOCK, net.minecraft.resources.Identifier.withDefaultNamespace(name), block); }
}
