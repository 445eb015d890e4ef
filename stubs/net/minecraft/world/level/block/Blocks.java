// Stand-in: the block types that are used.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public final class Blocks {
    public static final Block AIR = register("air", false), STONE = register("stone", false), COBWEB = register("cobweb", false),
            CHEST = register("chest", true), HOPPER = register("hopper", true, BlockStateProperties.ENABLED, true), BREWING_STAND = register("brewing_stand", true),
            BEEHIVE = register("beehive", true), COMMAND_BLOCK = register("command_block", true), JUKEBOX = register("jukebox", true),
            LECTERN = register("lectern", true), COMPARATOR = register("comparator", true), FURNACE = register("furnace", true),
            CALIBRATED_SCULK_SENSOR = register("calibrated_sculk_sensor", true, BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH),
            CHISELED_BOOKSHELF = register("chiseled_bookshelf", true, BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH),
            TRIAL_SPAWNER = register("trial_spawner", true),
            CAULDRON = register("cauldron", new AbstractCauldronBlock()), LAVA_CAULDRON = register("lava_cauldron", new AbstractCauldronBlock()),
            WATER_CAULDRON = register("water_cauldron", new AbstractCauldronBlock(BlockStateProperties.LEVEL_CAULDRON, 1)),
            POWDER_SNOW_CAULDRON = register("powder_snow_cauldron", new AbstractCauldronBlock(BlockStateProperties.LEVEL_CAULDRON, 1));
    private static Block register(String name, boolean hasBlockEntity, Object... defaults) { return register(name, new Block(hasBlockEntity, defaults)); }
    private static Block register(String name, Block block) { return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), block); }
}
