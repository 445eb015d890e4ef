// Stand-in: accepts stacks of its items.
package net.minecraft.advancements.criterion;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.item.*;

public record ItemPredicate(List<Item> items) implements Predicate<ItemStack> {
    public boolean test(ItemStack stack) { return items.contains(stack.getItem()); }
}
