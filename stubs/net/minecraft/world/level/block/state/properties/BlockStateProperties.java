// Stand-in.
package net.minecraft.world.level.block.state.properties;
public class BlockStateProperties {
	public static final Property<Boolean> ENABLED = new Property<>("enabled");
	public static final Property<net.minecraft.core.Direction> HORIZONTAL_FACING = new Property<>("facing");
	public static final Property<Integer> LEVEL_CAULDRON = new Property<>("level");
}
