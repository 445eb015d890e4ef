/*
 * Collects per-entity details on the server so they can be sent to the client. Each nested
 * provider is a stateless singleton reached through INSTANCE. It tests accessor.entity() with
 * instanceof checks and returns a value, or null when the entity does not qualify, together with a
 * stream codec and an id from JadeIds. NextEntityDrop instead writes optional keys into a
 * CompoundTag. Non-public Villager, Tadpole and Armadillo members are reached through reflective
 * handles, each resolved once when its class initializes and then reused on every call.
 */
package com.zallalio.jadepaperbridge.provider.entity;

import com.zallalio.jadepaperbridge.JadeIds;
import com.zallalio.jadepaperbridge.accessor.EntityAccessor;
import com.zallalio.jadepaperbridge.provider.ServerDataProvider;
import com.zallalio.jadepaperbridge.provider.StreamServerDataProvider;
import com.zallalio.jadepaperbridge.util.Reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.codec.StreamEncoder;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Unit;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.animal.armadillo.Armadillo;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.frog.Tadpole;
import net.minecraft.world.entity.animal.golem.CopperGolem;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.entity.monster.zombie.ZombieVillager;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;

import org.bukkit.Bukkit;
import org.jspecify.annotations.Nullable;

/**
 * Server-side providers for mob info: owner/breeding/growth/restock timers, status effects,
 * zombie-villager conversion, worn pet armor, egg / scute / sniff timers, waxing and absorption.
 */
public final class EntityProviders {

	/**
	 * The private constructor stops the holder class from being instantiated, so callers only use
	 * the nested providers.
	 */
	private EntityProviders() {
	}

	/** Owner name of a tamed/owned mob. */
	public static final class AnimalOwner implements StreamServerDataProvider<EntityAccessor, Component> {
		public static final AnimalOwner INSTANCE = new AnimalOwner();

		@Override
		public @Nullable Component streamData(EntityAccessor accessor) {
			// Entities that cannot be owned fall through to null, so no owner entry is produced
			// for them.
			if (accessor.entity() instanceof OwnableEntity ownable) {
				EntityReference<LivingEntity> reference = ownable.getOwnerReference();
				if (reference == null) {
					return null;
				}
				UUID uuid = reference.getUUID();
				// The lookup searches only the accessor's level, so an owner that is not found
				// there falls through to the offline-player lookup below.
				Entity owner = accessor.level().getEntity(uuid);
				if (owner != null) {
					return entityName(owner);
				}
				// Owner not loaded: fall back to the offline player's name, if known
				String name = Bukkit.getOfflinePlayer(uuid).getName();
				// A missing offline name gives null rather than an empty component, so nothing is
				// sent.
				return name == null ? null : Component.literal(name);
			}
			return null;
		}

		@SuppressWarnings("ConstantConditions")
		private static Component entityName(Entity entity) {
			Component customName = entity.getCustomName();
			if (customName != null) {
				return customName;
			}
			return entity instanceof Player ? entity.getDisplayName() : entity.getName();
		}

		@Override
		public StreamEncoder<? super RegistryFriendlyByteBuf, Component> streamCodec() {
			return ComponentSerialization.STREAM_CODEC;
		}

		@Override
		public Identifier uid() {
			return JadeIds.MC_ANIMAL_OWNER;
		}
	}

	/** Visible status effects of a living entity. */
	public static final class StatusEffects implements StreamServerDataProvider<EntityAccessor, List<StatusEffects.Effect>> {
		public static final StatusEffects INSTANCE = new StatusEffects();

		/**
		 * streamData always sets both time fields to 0, so only the effect instance carries real
		 * data from here. The codec writes the effect and then the two longs in that order.
		 */
		public record Effect(MobEffectInstance effect, long updateTime, long addTime) {
			public static final StreamCodec<RegistryFriendlyByteBuf, Effect> STREAM_CODEC = StreamCodec.composite(
					MobEffectInstance.STREAM_CODEC, Effect::effect,
					ByteBufCodecs.LONG, Effect::updateTime,
					ByteBufCodecs.LONG, Effect::addTime, Effect::new);
		}

		@Override
		public @Nullable List<Effect> streamData(EntityAccessor accessor) {
			if (accessor.entity() instanceof LivingEntity living) {
				// Hidden effects are dropped, so an entity with one visible and one invisible
				// effect sends a one-element list.
				List<Effect> effects = living.getActiveEffects().stream()
						.filter(MobEffectInstance::isVisible)
						.map(effect -> new Effect(effect, 0, 0))
						.toList();
				// An empty list becomes null, so an entity with no visible effects sends nothing.
				return effects.isEmpty() ? null : effects;
			}
			return null;
		}

		@Override
		public StreamEncoder<? super RegistryFriendlyByteBuf, List<Effect>> streamCodec() {
			return STREAM_CODEC;
		}

		/**
		 * Although it is declared after streamCodec(), this static field is set during class
		 * initialization, before any instance method can run. It applies the per-element codec to
		 * a list of effects.
		 */
		private static final StreamCodec<RegistryFriendlyByteBuf, List<Effect>> STREAM_CODEC =
				Effect.STREAM_CODEC.apply(ByteBufCodecs.list());

		@Override
		public Identifier uid() {
			return JadeIds.MC_POTION_EFFECTS;
		}
	}

	/** Ticks left until a mob grows up. */
	public static final class MobGrowth implements StreamServerDataProvider<EntityAccessor, Integer> {
		public static final MobGrowth INSTANCE = new MobGrowth();
		/**
		 * The handle is looked up once and reused for every tadpole.
		 */
		private static final Method TADPOLE_TICKS_LEFT = Reflect.method(Tadpole.class, "getTicksLeftUntilAdult");

		@Override
		public @Nullable Integer streamData(EntityAccessor accessor) {
			// The -1 start makes entities that are neither ageable nor tadpoles return null.
			int time = -1;
			Entity entity = accessor.entity();
			if (entity instanceof AgeableMob ageable) {
				// Negating turns a negative age into a positive tick count, for example -24000
				// becomes 24000. A zero or positive age gives a non-positive time and therefore
				// null.
				time = -ageable.getAge();
			} else if (entity instanceof Tadpole tadpole) {
				// The cast expects the reflective call to return a boxed Integer.
				time = (Integer) Reflect.invoke(TADPOLE_TICKS_LEFT, tadpole);
			}
			return time > 0 ? time : null;
		}

		@Override
		public StreamEncoder<? super RegistryFriendlyByteBuf, Integer> streamCodec() {
			return ByteBufCodecs.VAR_INT;
		}

		@Override
		public Identifier uid() {
			return JadeIds.MC_MOB_GROWTH;
		}
	}

	/** Cooldown until a mob can breed again, or {@link #IN_LOVE} while it is in love. */
	public static final class MobBreeding implements StreamServerDataProvider<EntityAccessor, Integer> {
		public static final MobBreeding INSTANCE = new MobBreeding();
		/**
		 * -1 lies outside the positive cooldown range that streamData otherwise returns, so a
		 * receiver can tell "in love" apart from a cooldown.
		 */
		private static final int IN_LOVE = -1;

		@Override
		public @Nullable Integer streamData(EntityAccessor accessor) {
			int time = 0;
			Entity entity = accessor.entity();
			if (entity instanceof Allay allay) {
				// The duplication cooldown is only used when it lies strictly between 0 and
				// Integer.MAX_VALUE. Any other value leaves time at 0, which returns null.
				if (allay.duplicationCooldown > 0 && allay.duplicationCooldown < Integer.MAX_VALUE) {
					time = (int) allay.duplicationCooldown;
				}
			} else if (entity instanceof Villager villager) {
				// Only a positive villager age is sent. A zero or negative age returns null.
				time = villager.getAge();
			} else if (entity instanceof Animal animal) {
				// Love is checked before age, so an animal in love reports IN_LOVE whatever its
				// age.
				if (animal.isInLove()) {
					return IN_LOVE;
				}
				time = animal.getAge();
			}
			return time > 0 ? time : null;
		}

		@Override
		public StreamEncoder<? super RegistryFriendlyByteBuf, Integer> streamCodec() {
			return ByteBufCodecs.VAR_INT;
		}

		@Override
		public Identifier uid() {
			return JadeIds.MC_MOB_BREEDING;
		}
	}

	/** Villager trade restock info: restocks done today and ticks until the next one. */
	public static final class VillagerRestock implements StreamServerDataProvider<EntityAccessor, VillagerRestock.Data> {
		public static final VillagerRestock INSTANCE = new VillagerRestock();
		/**
		 * Until two restocks have happened, the next one is due 2400 ticks after the last. Once
		 * two have happened, the wait becomes 12000 ticks.
		 */
		private static final int MAX_RESTOCKS_PER_DAY = 2;
		private static final long RESTOCK_COOLDOWN = 2400;
		private static final long NEW_DAY_INTERVAL = 12000;
		private static final Field LAST_RESTOCK_GAME_TIME =
				Reflect.field(Villager.class, "lastRestockGameTime");

		public record Data(int restocksToday, int ticksUntilRestock) {
			public static final StreamCodec<RegistryFriendlyByteBuf, Data> STREAM_CODEC = StreamCodec.composite(
					ByteBufCodecs.VAR_INT, Data::restocksToday,
					ByteBufCodecs.VAR_INT, Data::ticksUntilRestock, Data::new);
		}

		@Override
		public @Nullable Data streamData(EntityAccessor accessor) {
			if (!(accessor.entity() instanceof Villager villager)) {
				return null;
			}
			boolean needsRestock = false;
			// Restock info is only reported when at least one offer has been used. Otherwise null
			// is returned.
			for (MerchantOffer offer : villager.getOffers()) {
				if (offer.getUses() > 0) {
					needsRestock = true;
					break;
				}
			}
			if (!needsRestock) {
				return null;
			}
			int restocksToday = villager.numberOfRestocksToday;
			// The cast expects the reflective read to return a boxed Long.
			long lastRestockGameTime = (Long) Reflect.get(LAST_RESTOCK_GAME_TIME, villager);
			long interval = restocksToday < MAX_RESTOCKS_PER_DAY ? RESTOCK_COOLDOWN : NEW_DAY_INTERVAL;
			// Example: with 1 restock, last at 10000 and now 11000, the interval is 2400 and
			// remaining is 10000+2400-11000=1400. With 2 restocks it is 10000+12000-11000=11000.
			// Zero restocks report 0, and a time already past is clamped to 0.
			long remaining = restocksToday == 0 ? 0
					: Math.max(0, lastRestockGameTime + interval - villager.level().getGameTime());
			return new Data(restocksToday, (int) remaining);
		}

		@Override
		public StreamEncoder<? super RegistryFriendlyByteBuf, Data> streamCodec() {
			return Data.STREAM_CODEC;
		}

		@Override
		public Identifier uid() {
			return JadeIds.MC_VILLAGER_RESTOCK;
		}
	}

	/** Next egg/scute/sniff timers (keys {@code NextEggIn}/{@code NextScuteIn}/{@code NextSniffIn}). */
	public static final class NextEntityDrop implements ServerDataProvider<EntityAccessor> {
		public static final NextEntityDrop INSTANCE = new NextEntityDrop();
		private static final Field ARMADILLO_SCUTE_TIME = Reflect.field(Armadillo.class, "scuteTime");

		@Override
		public void appendServerData(CompoundTag tag, EntityAccessor accessor) {
			// Timers of 48000 ticks or more are left out. Each key is written only when its
			// condition holds, so a reader must treat a missing key as "no timer".
			int max = 48000;
			if (accessor.entity() instanceof Chicken chicken) {
				// Baby chickens are skipped, and eggTime is sent as is when it is below the cap.
				if (!chicken.isBaby() && chicken.eggTime < max) {
					tag.putInt("NextEggIn", chicken.eggTime);
				}
			} else if (accessor.entity() instanceof Armadillo armadillo) {
				// The cast expects the reflective read to return a boxed Integer. Babies and
				// values at or above the cap are skipped.
				int scuteTime = (Integer) Reflect.get(ARMADILLO_SCUTE_TIME, armadillo);
				if (!armadillo.isBaby() && scuteTime < max) {
					tag.putInt("NextScuteIn", scuteTime);
				}
			} else if (accessor.entity() instanceof Sniffer sniffer) {
				// This reads the ticks left on the sniff-cooldown memory. Only values above 0 and
				// below the cap are written, so the cast to int cannot overflow.
				long time = sniffer.getBrain().getTimeUntilExpiry(MemoryModuleType.SNIFF_COOLDOWN);
				if (time > 0 && time < max) {
					tag.putInt("NextSniffIn", (int) time);
				}
			}
		}

		@Override
		public Identifier uid() {
			return JadeIds.MC_NEXT_ENTITY_DROP;
		}
	}

	/** Zombie-villager conversion time. */
	public static final class ZombieVillagerConversion implements StreamServerDataProvider<EntityAccessor, Integer> {
		public static final ZombieVillagerConversion INSTANCE = new ZombieVillagerConversion();

		@Override
		public @Nullable Integer streamData(EntityAccessor accessor) {
			if (accessor.entity() instanceof ZombieVillager zombieVillager) {
				// Only a positive conversion time is sent. Zero or below returns null.
				int time = zombieVillager.villagerConversionTime;
				return time > 0 ? time : null;
			}
			return null;
		}

		@Override
		public StreamEncoder<? super RegistryFriendlyByteBuf, Integer> streamCodec() {
			return ByteBufCodecs.VAR_INT;
		}

		@Override
		public Identifier uid() {
			return JadeIds.MC_ZOMBIE_VILLAGER;
		}
	}

	/** Worn pet (body) armor. */
	public static final class PetArmor implements StreamServerDataProvider<EntityAccessor, ItemStack> {
		public static final PetArmor INSTANCE = new PetArmor();

		@Override
		public @Nullable ItemStack streamData(EntityAccessor accessor) {
			if (accessor.entity() instanceof Mob mob) {
				// An empty body-armor stack becomes null, so the optional codec never actually
				// receives an empty stack from here.
				ItemStack armor = mob.getBodyArmorItem();
				return armor.isEmpty() ? null : armor;
			}
			return null;
		}

		@Override
		public StreamEncoder<? super RegistryFriendlyByteBuf, ItemStack> streamCodec() {
			return ItemStack.OPTIONAL_STREAM_CODEC;
		}

		@Override
		public Identifier uid() {
			return JadeIds.MC_PET_ARMOR;
		}
	}

	/** Copper golem waxing — {@code nextWeatheringTick == -2}. */
	public static final class Waxed implements StreamServerDataProvider<EntityAccessor, Unit> {
		public static final Waxed INSTANCE = new Waxed();

		@Override
		public @Nullable Unit streamData(EntityAccessor accessor) {
			if (accessor.entity() instanceof CopperGolem golem) {
				// Waxing is signalled by nextWeatheringTick equal to -2. Unit carries no data, so
				// the presence of the entry is the whole message.
				return golem.nextWeatheringTick == -2 ? Unit.INSTANCE : null;
			}
			return null;
		}

		@Override
		public StreamEncoder<? super RegistryFriendlyByteBuf, Unit> streamCodec() {
			return Unit.STREAM_CODEC;
		}

		@Override
		public Identifier uid() {
			return JadeIds.MC_WAXED;
		}
	}

	/**
	 * Absorption amount of a living entity; a living entity without absorption gets {@code 0}.
	 */
	public static final class Health implements StreamServerDataProvider<EntityAccessor, Float> {
		public static final Health INSTANCE = new Health();

		@Override
		public @Nullable Float streamData(EntityAccessor accessor) {
			if (accessor.entity() instanceof LivingEntity living) {
				float absorption = living.getAbsorptionAmount();
				// Zero or negative absorption is sent as 0, so every living entity sends a value.
				// Only non-living entities return null.
				return absorption > 0 ? absorption : 0f;
			}
			return null;
		}

		@Override
		public StreamEncoder<? super RegistryFriendlyByteBuf, Float> streamCodec() {
			return ByteBufCodecs.FLOAT;
		}

		@Override
		public Identifier uid() {
			return JadeIds.MC_ENTITY_HEALTH;
		}
	}
}
