// Stand-in.
package net.minecraft.advancements.criterion;
import net.minecraft.world.item.*;
public record ItemPredicate(java.util.List<Item> items) implements java.util.function.Predicate<ItemStack> {
	/**
	 * Checks only the item, not count or components as the game does.
	 */
	public boolean test(ItemStack stack) { return items.contains(stack.getItem()); }
}
