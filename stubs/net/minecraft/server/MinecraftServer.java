// Stand-in: the server and its loot tables.
package net.minecraft.server;
import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.*;
public class MinecraftServer {
	private static MinecraftServer server;
	private ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();
	private ServerLevel overworld = new ServerLevel();
	public MinecraftServer() {
		server = this;
		// Only cobweb (with shears) and stone get loot tables here, each dropping itself.
		dropsItself(Blocks.COBWEB, new MatchTool(Optional.of(new net.minecraft.advancements.criterion.ItemPredicate(List.of(net.minecraft.world.item.Items.SHEARS)))));
		dropsItself(Blocks.STONE);
	}
	public static MinecraftServer getServer() { return server; }
	private void dropsItself(Block block, LootItemCondition... conditions) {
		LootPool pool = new LootPool(List.of(new net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer(List.of(conditions))), List.of());
		reloadableRegistries.lootTables.put(block.getLootTable().orElseThrow(), new LootTable(List.of(pool)));
	}
	public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }
	public ServerLevel overworld() { return overworld; }
}
