/*
 * Each nested class reads one kind of block state or block entity and returns a small value, which
 * StreamServerDataProvider encodes under that class's uid. Private fields are read through Reflect
 * handles that are resolved once, when each class loads. A null result means nothing is written,
 * and nonEmpty maps empty stacks to null for that reason. Several providers cast the block entity
 * without checking its type, so they depend on being registered only for matching blocks.
 */
package com.zallalio.jadepaperbridge.provider.block;

import com.zallalio.jadepaperbridge.JadeIds;
import com.zallalio.jadepaperbridge.accessor.BlockAccessor;
import com.zallalio.jadepaperbridge.provider.StreamServerDataProvider;
import com.zallalio.jadepaperbridge.util.Reflect;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.codec.StreamEncoder;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.Nameable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.entity.trialspawner.*;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Server-side providers for block info.
 */
public final class BlockProviders {

	private BlockProviders() {
	}

	/** Brewing stand fuel and brew time. */
	public static final class BrewingStand implements StreamServerDataProvider<BlockAccessor, BrewingStand.Data> {
		public static final BrewingStand INSTANCE = new BrewingStand();
		/**
		 * A wrong field name makes Reflect.field throw IllegalStateException, so loading this
		 * class fails.
		 */
		private static final Field FUEL = Reflect.field(BrewingStandBlockEntity.class, "fuel");
		private static final Field BREW_TIME = Reflect.field(BrewingStandBlockEntity.class, "brewTime");

		/**
		 * Encoded as two VarInts, fuel then time, and decoded in that same order.
		 */
		public record Data(int fuel, int time) {
			public static final StreamCodec<RegistryFriendlyByteBuf, Data> STREAM_CODEC = StreamCodec.composite(
					ByteBufCodecs.VAR_INT, Data::fuel,
					ByteBufCodecs.VAR_INT, Data::time, Data::new);
		}

		public @Nullable Data streamData(BlockAccessor accessor) {
			BrewingStandBlockEntity brewingStand = (BrewingStandBlockEntity) accessor.blockEntity();
			// Reflect.get returns Object, so each value is cast to Integer; both fields are read
			// again on every request.
			return new Data((Integer) Reflect.get(FUEL, brewingStand), (Integer) Reflect.get(BREW_TIME, brewingStand));
		}

		public StreamEncoder<? super RegistryFriendlyByteBuf, Data> streamCodec() {
			return Data.STREAM_CODEC;
		}

		public Identifier uid() {
			return JadeIds.MC_BREWING_STAND;
		}
	}

	/** Bees in a hive, positive when it is full. */
	public static final class Beehive implements StreamServerDataProvider<BlockAccessor, Byte> {
		public static final Beehive INSTANCE = new Beehive();

		public @Nullable Byte streamData(BlockAccessor accessor) {
			BeehiveBlockEntity beehive = (BeehiveBlockEntity) accessor.blockEntity();
			int bees = beehive.getOccupantCount();
			// The sign carries fullness: 3 bees in a full hive give 3, and in a hive that is not
			// full give -3; 0 bees give 0 either way.
			return (byte) (beehive.isFull() ? bees : -bees);
		}

		public StreamEncoder<? super RegistryFriendlyByteBuf, Byte> streamCodec() {
			return ByteBufCodecs.BYTE;
		}

		public Identifier uid() {
			return JadeIds.MC_BEEHIVE;
		}
	}

	/** A command block's command, for players who can use game-master blocks. */
	public static final class CommandBlock implements StreamServerDataProvider<BlockAccessor, String> {
		public static final CommandBlock INSTANCE = new CommandBlock();
		private static final int MAX_LENGTH = 40;

		public @Nullable String streamData(BlockAccessor accessor) {
			// Players without game-master permission get null, so the key is not sent at all.
			if (!accessor.player().canUseGameMasterBlocks()) {
				return null;
			}
			String command = ((CommandBlockEntity) accessor.blockEntity()).getCommandBlock().getCommand();
			// Commands longer than 40 characters keep their first 37 and gain three dots, 40 in
			// total; a 50-character command becomes 37 characters plus "...".
			return command.length() > MAX_LENGTH ? command.substring(0, MAX_LENGTH - 3) + "..." : command;
		}

		public StreamEncoder<? super RegistryFriendlyByteBuf, String> streamCodec() {
			return ByteBufCodecs.STRING_UTF8;
		}

		public Identifier uid() {
			return JadeIds.MC_COMMAND_BLOCK;
		}
	}

	/** Whether a hopper is locked by redstone. */
	public static final class HopperLock implements StreamServerDataProvider<BlockAccessor, Boolean> {
		public static final HopperLock INSTANCE = new HopperLock();

		public Boolean streamData(BlockAccessor accessor) {
			// The state's ENABLED flag is inverted, so a disabled hopper reports true; the result
			// is never null, so the key is always written.
			return !accessor.blockState().getValue(BlockStateProperties.ENABLED);
		}

		public StreamEncoder<? super RegistryFriendlyByteBuf, Boolean> streamCodec() {
			return ByteBufCodecs.BOOL;
		}

		public Identifier uid() {
			return JadeIds.MC_HOPPER_LOCK;
		}
	}

	/** The record in a jukebox. */
	public static final class Jukebox implements StreamServerDataProvider<BlockAccessor, ItemStack> {
		public static final Jukebox INSTANCE = new Jukebox();

		public @Nullable ItemStack streamData(BlockAccessor accessor) {
			// An empty record slot gives null, so no key is written.
			return nonEmpty(((JukeboxBlockEntity) accessor.blockEntity()).getTheItem());
		}

		public StreamEncoder<? super RegistryFriendlyByteBuf, ItemStack> streamCodec() {
			return ItemStack.OPTIONAL_STREAM_CODEC;
		}

		public Identifier uid() {
			return JadeIds.MC_JUKEBOX;
		}
	}

	/** The book on a lectern. */
	public static final class Lectern implements StreamServerDataProvider<BlockAccessor, ItemStack> {
		public static final Lectern INSTANCE = new Lectern();

		public @Nullable ItemStack streamData(BlockAccessor accessor) {
			return nonEmpty(((LecternBlockEntity) accessor.blockEntity()).getBook());
		}

		public StreamEncoder<? super RegistryFriendlyByteBuf, ItemStack> streamCodec() {
			return ItemStack.OPTIONAL_STREAM_CODEC;
		}

		public Identifier uid() {
			return JadeIds.MC_LECTERN;
		}
	}

	/** A comparator's output signal, or a calibrated sculk sensor's input signal from its back. */
	public static final class Redstone implements StreamServerDataProvider<BlockAccessor, Integer> {
		public static final Redstone INSTANCE = new Redstone();

		public @Nullable Integer streamData(BlockAccessor accessor) {
			if (accessor.blockEntity() instanceof ComparatorBlockEntity comparator) {
				return comparator.getOutputSignal();
			}
			if (accessor.blockEntity() instanceof CalibratedSculkSensorBlockEntity) {
				// Takes the side opposite the facing and reads the signal from the neighbour on
				// that side.
				Direction back = accessor.blockState().getValue(BlockStateProperties.HORIZONTAL_FACING).getOpposite();
				return accessor.level().getSignal(accessor.pos().relative(back), back);
			}
			// Any other block entity gives null and writes nothing.
			return null;
		}

		public StreamEncoder<? super RegistryFriendlyByteBuf, Integer> streamCodec() {
			return ByteBufCodecs.VAR_INT;
		}

		public Identifier uid() {
			return JadeIds.MC_REDSTONE;
		}
	}

	/** Smelting progress and the input, fuel and result slots. */
	public static final class Furnace implements StreamServerDataProvider<BlockAccessor, Furnace.Data> {
		public static final Furnace INSTANCE = new Furnace();
		private static final Field COOKING_TIMER = Reflect.field(AbstractFurnaceBlockEntity.class, "cookingTimer");
		private static final Field COOKING_TOTAL_TIME = Reflect.field(AbstractFurnaceBlockEntity.class, "cookingTotalTime");

		/**
		 * The inventory is written as a VarInt count followed by each stack, empty stacks
		 * included.
		 */
		public record Data(int progress, int total, List<ItemStack> inventory) {
			public static final StreamCodec<RegistryFriendlyByteBuf, Data> STREAM_CODEC = StreamCodec.composite(
					ByteBufCodecs.VAR_INT, Data::progress,
					ByteBufCodecs.VAR_INT, Data::total,
					ItemStack.OPTIONAL_STREAM_CODEC.apply(ByteBufCodecs.list()), Data::inventory, Data::new);
		}

		public @Nullable Data streamData(BlockAccessor accessor) {
			AbstractFurnaceBlockEntity furnace = (AbstractFurnaceBlockEntity) accessor.blockEntity();
			// Slots 0, 1 and 2 are taken in that order, and empty ones stay in the list, unlike in
			// the single-stack providers.
			return new Data((Integer) Reflect.get(COOKING_TIMER, furnace), (Integer) Reflect.get(COOKING_TOTAL_TIME, furnace),
					List.of(furnace.getItem(0), furnace.getItem(1), furnace.getItem(2)));
		}

		public StreamEncoder<? super RegistryFriendlyByteBuf, Data> streamCodec() {
			return Data.STREAM_CODEC;
		}

		public Identifier uid() {
			return JadeIds.MC_FURNACE;
		}
	}

	/** The item in the shelf slot under the crosshair, three slots a row. */
	public static final class Shelf implements StreamServerDataProvider<BlockAccessor, ItemStack> {
		public static final Shelf INSTANCE = new Shelf();
		private static final int COLUMNS = 3;

		public @Nullable ItemStack streamData(BlockAccessor accessor) {
			Direction facing = accessor.blockState().getValue(BlockStateProperties.HORIZONTAL_FACING);
			// Only a hit on the front face of a container counts; other faces and block entities
			// that are not containers give null.
			if (accessor.side() != facing || !(accessor.blockEntity() instanceof Container shelf)) {
				return null;
			}
			Vec3 hit = accessor.hit().getLocation();
			// x and z are the hit's offsets inside the block, each from 0 to 1.
			double x = hit.x() - accessor.pos().getX(), z = hit.z() - accessor.pos().getZ();
			// across runs from 0 to 1, left to right, as seen by someone looking at the front;
			// NORTH and EAST mirror their axis so that 0 stays on the viewer's left.
			double across = switch (facing) {
				case NORTH -> 1 - x;
				case SOUTH -> x;
				case WEST -> z;
				default -> 1 - z;
			};
			// Rows are the container size divided by three, rounded down; a 6-slot shelf has 2
			// rows.
			int rows = shelf.getContainerSize() / COLUMNS;
			// Rows count from the top: with 2 rows, a hit at height 0.75 gives (1 - 0.75) * 2 =
			// 0.5, row 0, while 0.25 gives 1.5, row 1. Clamping keeps a hit exactly on an edge in
			// range.
			int row = Mth.clamp((int) ((1 - (hit.y() - accessor.pos().getY())) * rows), 0, rows - 1);
			// The slot is row * 3 + column; across 0.7 gives column 2, so in row 1 it maps to slot
			// 5.
			return nonEmpty(shelf.getItem(row * COLUMNS + Mth.clamp((int) (across * COLUMNS), 0, COLUMNS - 1)));
		}

		public StreamEncoder<? super RegistryFriendlyByteBuf, ItemStack> streamCodec() {
			return ItemStack.OPTIONAL_STREAM_CODEC;
		}

		public Identifier uid() {
			return JadeIds.MC_SHELF;
		}
	}

	/** Ticks until a trial spawner's cooldown ends. */
	public static final class MobSpawnerCooldown implements StreamServerDataProvider<BlockAccessor, Integer> {
		public static final MobSpawnerCooldown INSTANCE = new MobSpawnerCooldown();
		/**
		 * The game tick at which the cooldown ends, an absolute time rather than a remaining
		 * count.
		 */
		private static final Field COOLDOWN_ENDS_AT = Reflect.field(TrialSpawnerStateData.class, "cooldownEndsAt");

		public @Nullable Integer streamData(BlockAccessor accessor) {
			TrialSpawnerBlockEntity spawner = (TrialSpawnerBlockEntity) accessor.blockEntity();
			// Outside the COOLDOWN state nothing is sent.
			if (spawner.getState() != TrialSpawnerState.COOLDOWN) {
				return null;
			}
			// The end tick minus the current game time; a cooldown ending at 1200 with the time at
			// 1000 leaves 200 ticks.
			long remaining = (Long) Reflect.get(COOLDOWN_ENDS_AT, spawner.getTrialSpawner().getStateData()) - accessor.level().getGameTime();
			// Zero or a negative remainder gives null, so an expired cooldown sends nothing.
			return remaining > 0 ? (int) remaining : null;
		}

		public StreamEncoder<? super RegistryFriendlyByteBuf, Integer> streamCodec() {
			return ByteBufCodecs.VAR_INT;
		}

		public Identifier uid() {
			return JadeIds.MC_MOB_SPAWNER_COOLDOWN;
		}
	}

	/** The custom name of a nameable block entity. */
	public static final class ObjectName implements StreamServerDataProvider<BlockAccessor, Component> {
		public static final ObjectName INSTANCE = new ObjectName();

		public @Nullable Component streamData(BlockAccessor accessor) {
			// Block entities that are not Nameable, and nameable ones with no custom name, give
			// null.
			return accessor.blockEntity() instanceof Nameable nameable ? nameable.getCustomName() : null;
		}

		public StreamEncoder<? super RegistryFriendlyByteBuf, Component> streamCodec() {
			return ComponentSerialization.STREAM_CODEC;
		}

		public Identifier uid() {
			return JadeIds.CORE_OBJECT_NAME;
		}
	}

	/**
	 * Lets the stack providers send nothing for an empty stack, because StreamServerDataProvider
	 * skips null values.
	 */
	private static @Nullable ItemStack nonEmpty(ItemStack stack) {
		return stack.isEmpty() ? null : stack;
	}
}
