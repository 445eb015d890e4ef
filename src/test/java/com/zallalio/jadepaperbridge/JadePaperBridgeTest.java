/*
 * Drives the plugin end to end on stub server classes: start writes config.yml into a temporary
 * folder, enables the plugin and joins alex with a Jade client handshake, so it must run before
 * join, send or request. Messages go in as raw bytes through the messenger, and received reads
 * back whatever the plugin queued on a player's connection. request places stone at (1,0,0) with
 * an optional block entity, asks for block or entity data and returns the reply tag, from which
 * value decodes one provider's entry.
 */
package com.zallalio.jadepaperbridge;

import static com.zallalio.jadepaperbridge.JadeIds.*;
import static net.minecraft.network.codec.ByteBufCodecs.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zallalio.jadepaperbridge.provider.block.BlockProviders.*;
import com.zallalio.jadepaperbridge.util.Reflect;
import io.netty.buffer.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamDecoder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.entity.trialspawner.TrialSpawnerState;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import org.bukkit.Server;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JadePaperBridgeTest {
	/**
	 * Registered once under the j namespace; the MobEffectInstance stub encodes effects through
	 * the MOB_EFFECT registry, so SPEED must be registered before any entity request.
	 */
	static final Item COAL = Registry.register(BuiltInRegistries.ITEM, id("coal"), new Item());
	static final MobEffect SPEED = Registry.register(BuiltInRegistries.MOB_EFFECT, id("speed"), new MobEffect());
	final List<String> log = new ArrayList<>();
	@TempDir Path dir;
	Server server;
	JadePaperBridge plugin;
	CraftPlayer alex;

	void start(String config) throws Exception {
		// The config is written before the plugin is enabled, so enabling reads it.
		Files.writeString(dir.resolve("config.yml"), config);
		// ArrayList.add always returns true, so the filter rejects every record after copying its
		// message into log, and nothing from this logger is printed.
		java.util.logging.Logger.getLogger("JadePaperBridge").setFilter(record -> !log.add(record.getMessage()));
		server = new Server();
		plugin = (JadePaperBridge) server.enablePlugin(dir.toFile());
		// Protocol 9 is accepted while Bob's 8 is refused, so requests in this class all go
		// through alex.
		alex = join("Alex", "9");
	}

	CraftPlayer join(String name, String protocol) {
		CraftPlayer player = server.join(name);
		send(player, PACKET_CLIENT_HANDSHAKE, buf -> STRING_UTF8.encode(buf, protocol));
		return player;
	}

	void send(CraftPlayer player, Identifier channel, Consumer<ByteBuf> writer) {
		ByteBuf buf = Unpooled.buffer();
		writer.accept(buf);
		server.getMessenger().dispatchIncomingMessage(player, channel.toString(), ByteBufUtil.getBytes(buf));
	}

	static List<RegistryFriendlyByteBuf> received(CraftPlayer player, Identifier channel) {
		// Scans every packet the stub connection recorded for the player, keeps those on the given
		// channel and wraps each payload in a fresh buffer, so each call reads from the first byte
		// again.
		return player.getHandle().connection.sent.stream().filter(packet -> packet.payload().id().equals(channel)).map(packet -> buf(packet.payload().data())).toList();
	}

	static RegistryFriendlyByteBuf buf(byte[] data) {
		return new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(data), new RegistryAccess());
	}

	/**
	 * Sends a block request when entity is null and an entity request otherwise, and returns the
	 * data tag of the newest receive_data reply.
	 */
	CompoundTag request(BlockEntity blockEntity, Mob entity) throws Exception {
		BlockPos pos = new BlockPos(1, 0, 0);
		var level = server.minecraftServer.overworld();
		level.setBlock(pos, new BlockState(Blocks.STONE, true, Map.of(ENABLED, false, HORIZONTAL_FACING, Direction.NORTH)), blockEntity);
		Thread.sleep(60);
		send(alex, entity == null ? PACKET_REQUEST_BLOCK : PACKET_REQUEST_ENTITY, buf -> {
			buf.writeBoolean(true);
			if (entity == null) {
				BlockHitResult.STREAM_CODEC.encode(buf, new BlockHitResult(new Vec3(1.9, .9, 0), Direction.NORTH, pos, false, false));
				buf.writeByte(0);
			} else {
				// The entity is added to the level before its id is written into the request.
				level.addFreshEntity(entity);
				VAR_INT.encode(buf, entity.getId());
				VAR_INT.encode(buf, -1);
				VECTOR3F.encode(buf, new org.joml.Vector3f());
			}
			COMPOUND_TAG.encode(buf, new CompoundTag());
			VAR_INT.apply(list()).encode(buf, List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12));
		});
		List<RegistryFriendlyByteBuf> replies = received(alex, PACKET_RECEIVE_DATA);
		// Replies pile up on the connection across requests in one test, so only the last belongs
		// to this one.
		return COMPOUND_TAG.decode(replies.get(replies.size() - 1));
	}

	static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath("j", path);
	}

	static <T> T value(CompoundTag data, Identifier uid, StreamDecoder<? super RegistryFriendlyByteBuf, T> codec) {
		// Each provider's entry sits under its uid string as a ByteArrayTag, whose bytes are
		// decoded with the codec the caller names.
		return codec.decode(buf(((ByteArrayTag) data.get(uid.toString())).getAsByteArray()));
	}

	@Test
	void startsAndAnswersCommands() throws Exception {
		start("");
		assertEquals(Set.of("jade:client_handshake", "jade:request_block", "jade:request_entity"), server.getMessenger().getIncomingChannels());
		assertEquals(Set.of("jade:server_handshake", "jade:receive_data", "jade:show_overlay"), server.getMessenger().getOutgoingChannels());
		CraftPlayer aaron = join("Aaron", "9");
		join("Bob", "8");
		List<String> out = new ArrayList<>();
		// The empty line prints usage, and "overlay Aaron" lacks show or hide so it prints usage
		// too; Bob joined with protocol 8, so he is not online with Jade and status lists only
		// Aaron and Alex.
		for (String line : List.of("", " status", " overlay Aaron show", " overlay Aaron hide", " overlay Aaron", " overlay Bob show")) {
			server.dispatchCommand(out::add, "jadepaperbridge" + line);
		}
		// After config.yml is rewritten, reload must drop minecraft:waxed from the entity
		// providers and send alex a second server handshake.
		Files.writeString(dir.resolve("config.yml"), "disabled-providers: [minecraft:waxed]");
		server.dispatchCommand(out::add, "jadepaperbridge reload");
		server.quit(aaron);
		server.dispatchCommand(out::add, "jadepaperbridge status");
		assertEquals(List.of("/jadepaperbridge reload|status|overlay <player> <show|hide>", "Jade clients online (2): Aaron, Alex",
				"Sent overlay show to Aaron.", "Sent overlay hide to Aaron.", "Usage: /jadepaperbridge overlay <player> <show|hide>",
				"Bob is not online with Jade.", "JadePaperBridge reloaded.", "Jade clients online (1): Alex"), out);
		assertEquals(List.of(true, false), received(aaron, PACKET_SHOW_OVERLAY).stream().map(ByteBuf::readBoolean).toList());
		assertEquals(2, received(alex, PACKET_SERVER_HANDSHAKE).size());
		assertFalse(plugin.entityProviders().ids().contains(MC_WAXED));
		var command = plugin.getCommand("jadepaperbridge");
		assertEquals(List.of("reload"), command.tabComplete(alex, "", new String[] {"r"}));
		assertEquals(List.of("Alex", "Bob"), command.tabComplete(alex, "", new String[] {"overlay", ""}));
		assertEquals(List.of("show"), command.tabComplete(alex, "", new String[] {"overlay", "Alex", "s"}));
	}

	@Test
	void handshakeCarriesSettingsAndShearableBlocks() throws Exception {
		// Override values are typed by their form: true gives a boolean, 5 and 0 give ints, 1.5 a
		// float and hi a string; oops is left out of the map and logged, and the id Not Valid is
		// logged as a bad disabled-providers entry.
		start("config-overrides: [j:a=true, j:b=5, j:c=1.5, j:d=hi, j:e=0, oops]\ndisabled-providers: [minecraft:furnace, Not Valid]");
		RegistryFriendlyByteBuf buf = received(alex, PACKET_SERVER_HANDSHAKE).get(0);
		assertEquals(Map.of(id("a"), true, id("b"), 5, id("c"), 1.5f, id("d"), "hi", id("e"), 0), map(HashMap::new, Identifier.STREAM_CODEC, com.zallalio.jadepaperbridge.network.PrimitiveCodec.STREAM_CODEC).decode(buf));
		// Next comes a block list, here only cobweb.
		assertEquals(List.of(Blocks.COBWEB), registry(net.minecraft.core.registries.Registries.BLOCK).apply(list()).decode(buf));
		// Then 12 block provider uids, which leave out the disabled furnace, followed by a list of
		// 11 uids.
		List<Identifier> blockUids = Identifier.STREAM_CODEC.apply(list()).decode(buf);
		assertEquals(12, blockUids.size());
		assertFalse(blockUids.contains(MC_FURNACE));
		assertEquals(11, Identifier.STREAM_CODEC.apply(list()).decode(buf).size());
		assertTrue(log.toString().contains("disabled-providers: Not Valid") && log.toString().contains("): oops"));
		assertNull(request(new AbstractFurnaceBlockEntity(), null).get(MC_FURNACE.toString()));
		CraftPlayer bob = join("Bob", "8");
		// Bob's protocol 8 earns the jade.protocolMismatch message, and his later request gets no
		// packet at all.
		assertEquals(List.of("jade.protocolMismatch"), bob.messages);
		send(bob, PACKET_REQUEST_ENTITY, empty -> { });
		assertEquals(List.of(), bob.getHandle().connection.sent);
		server.getPluginManager().callEvent(new io.papermc.paper.event.server.ServerResourcesReloadedEvent());
		assertEquals(2, received(alex, PACKET_SERVER_HANDSHAKE).size());
	}

	@Test
	void providersAnswerBlockAndEntityRequests() throws Exception {
		start("");
		alex.getHandle().gameMaster = true;
		var stand = new BrewingStandBlockEntity();
		Reflect.field(BrewingStandBlockEntity.class, "fuel").set(stand, 20);
		CompoundTag data = request(stand, null);
		assertEquals(List.of(IntTag.valueOf(1), IntTag.valueOf(0), StringTag.valueOf("minecraft:stone")), List.of(data.get("x"), data.get("z"), data.get("BlockId")));
		assertEquals(new BrewingStand.Data(20, 0), value(data, MC_BREWING_STAND, BrewingStand.Data.STREAM_CODEC));
		var hive = new BeehiveBlockEntity();
		hive.occupants = 3;
		assertEquals((byte) 3, value(request(hive, null), MC_BEEHIVE, BYTE));
		var commandBlock = new CommandBlockEntity();
		commandBlock.getCommandBlock().setCommand("say " + "a".repeat(40));
		// 44 characters go in, "say " plus 40 a's, and 40 come back: "say " plus 33 a's and "...".
		assertEquals("say " + "a".repeat(33) + "...", value(request(commandBlock, null), MC_COMMAND_BLOCK, STRING_UTF8));
		var jukebox = new JukeboxBlockEntity();
		jukebox.setTheItem(new ItemStack(COAL));
		assertEquals(1, value(request(jukebox, null), MC_JUKEBOX, ItemStack.OPTIONAL_STREAM_CODEC).getCount());
		var comparator = new ComparatorBlockEntity();
		comparator.setOutputSignal(7);
		assertEquals(7, value(request(comparator, null), MC_REDSTONE, VAR_INT));
		// The signal is stored at (1,0,1), one step south of the sensor at (1,0,0), and the reply
		// reports that 9.
		server.minecraftServer.overworld().signals.put(new BlockPos(1, 0, 1), 9);
		assertEquals(9, value(request(new CalibratedSculkSensorBlockEntity(), null), MC_REDSTONE, VAR_INT));
		var furnace = new AbstractFurnaceBlockEntity();
		furnace.setItem(1, new ItemStack(COAL, 4));
		// Only the middle of the three furnace slots holds coal, so the counts read 0, 4, 0.
		assertEquals(List.of(0, 4, 0), value(request(furnace, null), MC_FURNACE, Furnace.Data.STREAM_CODEC).inventory().stream().map(ItemStack::getCount).toList());
		var shelf = new ChiseledBookShelfBlockEntity();
		shelf.setItem(0, new ItemStack(COAL, 5));
		assertEquals(5, value(request(shelf, null), MC_SHELF, ItemStack.OPTIONAL_STREAM_CODEC).getCount());
		var spawner = new TrialSpawnerBlockEntity();
		spawner.state = TrialSpawnerState.COOLDOWN;
		Reflect.field(spawner.getTrialSpawner().getStateData().getClass(), "cooldownEndsAt").set(spawner.getTrialSpawner().getStateData(), 500L);
		server.minecraftServer.overworld().gameTime = 100;
		// The cooldown ends at tick 500 and game time is 100, so 400 ticks remain.
		assertEquals(400, value(request(spawner, null), MC_MOB_SPAWNER_COOLDOWN, VAR_INT));
		var hopper = new HopperBlockEntity();
		hopper.name = net.minecraft.network.chat.Component.literal("Stash");
		hopper.setItem(0, new ItemStack(COAL));
		hopper.setItem(4, new ItemStack(COAL, 2));
		data = request(hopper, null);
		assertEquals("Stash", value(data, CORE_OBJECT_NAME, net.minecraft.network.chat.ComponentSerialization.STREAM_CODEC).getString());
		assertEquals(true, value(data, MC_HOPPER_LOCK, BOOL));
		// The storage entry starts with the default id and the var int 1, then a stack list; slots
		// 0 and 4 hold 1 and 2 coal and come back as one stack of 3.
		assertEquals(List.of(3), value(data, UNIVERSAL_ITEM_STORAGE, b -> Identifier.STREAM_CODEC.decode(b).equals(UNIVERSAL_ITEM_STORAGE_DEFAULT) && VAR_INT.decode(b) == 1
				? ItemStack.OPTIONAL_STREAM_CODEC.apply(list()).decode(b).stream().map(ItemStack::getCount).toList() : null));

		Mob mob = new Mob();
		mob.getActiveEffects().addAll(List.of(new MobEffectInstance(SPEED, 9, 1, false), new MobEffectInstance(SPEED, 200, 1, true)));
		data = request(null, mob);
		assertEquals(IntTag.valueOf(mob.getId()), data.get("EntityId"));
		// Of the two speed effects, only the 200-tick visible one is reported, not the 9-tick
		// hidden one.
		assertEquals(List.of(200), value(data, MC_POTION_EFFECTS, com.zallalio.jadepaperbridge.provider.entity.EntityProviders.StatusEffects.Effect.STREAM_CODEC.apply(list()))
				.stream().map(effect -> effect.effect().duration()).toList());
	}
}
