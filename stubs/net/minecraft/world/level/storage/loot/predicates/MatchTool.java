// Stand-in: the match_tool condition.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Optional;
import net.minecraft.advancements.criterion.ItemPredicate;

public record MatchTool(Optional<ItemPredicate> predicate) implements LootItemCondition {
}
