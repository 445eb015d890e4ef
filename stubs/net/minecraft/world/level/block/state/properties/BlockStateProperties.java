// Stand-in: the properties the code reads.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    public static final Property<Boolean> ENABLED = new Property<>("enabled");
    public static final Property<Direction> HORIZONTAL_FACING = new Property<>("facing");
    public static final Property<Integer> LEVEL_CAULDRON = new Property<>("level");
}
