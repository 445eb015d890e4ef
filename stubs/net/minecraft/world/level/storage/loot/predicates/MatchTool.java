// Stand-in.
package net.minecraft.world.level.storage.loot.predicates;
/**
 * No tool check.
 */
public record MatchTool(java.util.Optional<net.minecraft.advancements.criterion.ItemPredicate> predicate) implements LootItemCondition {
}
