// Stand-in.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;
public record BlockState(net.minecraft.world.level.block.Block getBlock, boolean hasBlockEntity, Map<Property<?>, Comparable<?>> values) {
	/**
	 * A missing property throws NullPointerException, not Minecraft's IllegalArgumentException.
	 */
	public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) Objects.requireNonNull(values.get(property), property.name()); }
}
