/*
 * Serves Jade clients over three incoming plugin channels: handshake, block request and entity
 * request. A handshake with the matching protocol version marks the player connected in a per-UUID
 * state map and is answered with the server handshake. Data requests go ahead only for connected
 * players and only when the rate limit allows. Each request is decoded, checked for reach, and
 * filled by the providers that both apply to the target and were listed by the client. The tag is
 * then sent back, trimmed under a size cap. Entries in the map last until forget is called.
 */
package com.zallalio.jadepaperbridge.network;

import com.zallalio.jadepaperbridge.JadeIds;
import com.zallalio.jadepaperbridge.JadePaperBridge;
import com.zallalio.jadepaperbridge.accessor.Accessor;
import com.zallalio.jadepaperbridge.accessor.BlockAccessor;
import com.zallalio.jadepaperbridge.accessor.EntityAccessor;
import com.zallalio.jadepaperbridge.provider.ProviderRegistry;
import com.zallalio.jadepaperbridge.provider.ServerDataProvider;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.logging.Level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.common.custom.DiscardedPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.enderdragon.EnderDragonPart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.PluginMessageListener;
import org.jspecify.annotations.Nullable;

/**
 * Handles Jade's plugin-message channels.
 */
public final class JadeNetworkHandler implements PluginMessageListener {

    /**
     * The client's handshake string must equal this exactly, or the player is never marked
     * connected.
     */
    public static final String PROTOCOL_VERSION = "9";

    private static final long REQUEST_INTERVAL_NANOS = 50_000_000L; // 20 requests/second
    /**
     * Byte cap for the reply tag as measured by sizeInBytes; sendData trims any tag above it.
     */
    private static final int MAX_DATA_SIZE = 16384;
    /**
     * A larger or negative count makes readProviders throw, which drops the whole request.
     */
    private static final int MAX_REQUESTED_PROVIDERS = 256;

    private final JadePaperBridge plugin;
    /**
     * Keyed by player UUID; an entry is created only by a matching handshake.
     */
    private final Map<UUID, PlayerState> players = new HashMap<>();
    /**
     * Shared across all players; only the first oversized reply is logged, and later ones still
     * increment the count.
     */
    private int oversizedWarnings;

    /** Per-player connection and rate-limit state. */
    private static final class PlayerState {
        private boolean connected;
        /**
         * Starts at 0 and holds the System.nanoTime of the last accepted request; rejected
         * requests leave it unchanged.
         */
        private long lastRequestNanos;
    }

    public JadeNetworkHandler(JadePaperBridge plugin) {
        this.plugin = plugin;
    }

    /** Called when the player quits, so their state is not leaked. */
    public void forget(UUID uuid) {
        // Also drops the connected flag, so a player who returns must handshake again.
        this.players.remove(uuid);
    }

    public Set<UUID> connectedPlayers() {
        // Builds a new set on each call, so changes to it never touch the handler's state.
        Set<UUID> result = new HashSet<>();
        this.players.forEach((uuid, state) -> {
            if (state.connected) {
                result.add(uuid);
            }
        });
        return result;
    }

    @Override
    public void onPluginMessageReceived(String channel, Player player, byte[] message) {
        // The NMS handle supplies the level and registry access needed to decode item stacks and
        // hit results.
        ServerPlayer serverPlayer = ((CraftPlayer) player).getHandle();
        try {
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(message), serverPlayer.level().registryAccess());
            // Channels are compared by the identifiers' string form; messages on any other channel
            // are ignored.
            if (channel.equals(JadeIds.PACKET_CLIENT_HANDSHAKE.toString())) {
                handleHandshake(serverPlayer, ByteBufCodecs.STRING_UTF8.decode(buf));
            } else if (channel.equals(JadeIds.PACKET_REQUEST_BLOCK.toString())) {
                // A request refused by the rate limiter, or sent before a handshake, gets no
                // reply.
                if (tryAcquireRequest(serverPlayer)) handleBlockRequest(serverPlayer, buf);
            } else if (channel.equals(JadeIds.PACKET_REQUEST_ENTITY.toString())) {
                if (tryAcquireRequest(serverPlayer)) handleEntityRequest(serverPlayer, buf);
            }
        } catch (Exception e) {
            // Any decode or handling error is logged and the message is dropped without a reply;
            // this includes the provider-count check.
            this.plugin.debug(Level.WARNING, "Failed to handle %s from %s".formatted(channel, player.getName()), e);
        }
    }

    /** Allows at most one data request per player every 50ms and requires a completed handshake. */
    private boolean tryAcquireRequest(ServerPlayer player) {
        PlayerState state = this.players.get(player.getUUID());
        if (state == null || !state.connected) return false;
        long now = System.nanoTime();
        // Example: a request accepted at t is followed by one at t+30ms, which is refused; the
        // stamp still reads t, so a request at t+50ms passes.
        if (now - state.lastRequestNanos < REQUEST_INTERVAL_NANOS) return false;
        state.lastRequestNanos = now;
        return true;
    }

    private void handleHandshake(ServerPlayer player, String version) {
        // On mismatch, no state is created, but a player already connected by an earlier handshake
        // stays connected.
        if (!PROTOCOL_VERSION.equals(version)) {
            player.sendSystemMessage(Component.translatable("jade.protocolMismatch",
                    "JadePaperBridge " + this.plugin.getPluginMeta().getVersion()));
            this.plugin.getLogger().info("%s uses Jade protocol %s, but only %s is supported"
                    .formatted(player.getPlainTextName(), version, PROTOCOL_VERSION));
            return;
        }
        // A repeated handshake keeps the existing lastRequestNanos.
        this.players.computeIfAbsent(player.getUUID(), u -> new PlayerState()).connected = true;
        sendServerHandshake(player);
    }

    /**
     * The four fields are written in a fixed order (config overrides, shearable blocks, block
     * provider ids, entity provider ids), and the reader must decode them in the same order.
     */
    public void sendServerHandshake(ServerPlayer player) {
        Map<Identifier, Object> configOverrides = this.plugin.settings().configOverrides();
        var blockProviderIds = this.plugin.blockProviders().ids();
        var entityProviderIds = this.plugin.entityProviders().ids();
        send(player, JadeIds.PACKET_SERVER_HANDSHAKE, buf -> {
            // The map codec is typed to HashMap, so the overrides are copied into one before
            // encoding.
            ByteBufCodecs.map(HashMap::new, Identifier.STREAM_CODEC, PrimitiveCodec.STREAM_CODEC).encode(buf, new HashMap<>(configOverrides));
            ByteBufCodecs.registry(Registries.BLOCK).apply(ByteBufCodecs.list()).encode(buf, this.plugin.shearableBlocks());
            Identifier.STREAM_CODEC.apply(ByteBufCodecs.list()).encode(buf, blockProviderIds);
            Identifier.STREAM_CODEC.apply(ByteBufCodecs.list()).encode(buf, entityProviderIds);
        });
        this.plugin.debug(Level.INFO, "Sent handshake to %s".formatted(player.getPlainTextName()), null);
    }

    public void sendShowOverlay(ServerPlayer player, boolean show) {
        send(player, JadeIds.PACKET_SHOW_OVERLAY, buf -> buf.writeBoolean(show));
    }

    private void handleBlockRequest(ServerPlayer player, RegistryFriendlyByteBuf buf) {
        // The fields are decoded in wire order: flag, hit result, optional item, client tag,
        // provider ids.
        boolean showDetails = buf.readBoolean();
        BlockHitResult hit = BlockHitResult.STREAM_CODEC.decode(buf);
        ItemStack serversideRep = ItemStack.OPTIONAL_STREAM_CODEC.decode(buf);
        CompoundTag data = ByteBufCodecs.COMPOUND_TAG.decode(buf);
        Set<ServerDataProvider<BlockAccessor>> providers = readProviders(buf, this.plugin.blockProviders());

        BlockPos pos = hit.getBlockPos();
        // The coordinates are written before the reach check, so even a refused request is
        // answered with the position.
        data.putInt("x", pos.getX());
        data.putInt("y", pos.getY());
        data.putInt("z", pos.getZ());

        ServerLevel level = player.level();
        // Out-of-range or unloaded positions get the client's tag plus the coordinates, with no
        // provider data; the loaded check runs before getBlockState reads the position.
        if (isOutOfReach(player, pos, player.blockInteractionRange()) || !level.isLoaded(pos)) {
            sendData(player, data);
            return;
        }

        BlockState blockState = level.getBlockState(pos);
        // The block entity is looked up only when the state declares one, and it may still be
        // null.
        BlockEntity blockEntity = blockState.hasBlockEntity() ? level.getBlockEntity(pos) : null;
        BlockAccessor accessor = new BlockAccessor(level, player, data, showDetails, hit, blockState, blockEntity, serversideRep);
        data.putString("BlockId", BuiltInRegistries.BLOCK.getKey(blockState.getBlock()).toString());
        // Runs only providers that both apply to this block or block entity and were listed in the
        // request.
        appendData(accessor, this.plugin.blockProviders().providersFor(blockState.getBlock(), blockEntity), providers);
        sendData(player, data);
    }

    private void handleEntityRequest(ServerPlayer player, RegistryFriendlyByteBuf buf) {
        boolean showDetails = buf.readBoolean();
        int entityId = ByteBufCodecs.VAR_INT.decode(buf);
        int partIndex = ByteBufCodecs.VAR_INT.decode(buf);
        // The client sends a float vector, which is widened into Vec3.
        Vec3 hitResultVec = new Vec3(ByteBufCodecs.VECTOR3F.decode(buf));
        CompoundTag data = ByteBufCodecs.COMPOUND_TAG.decode(buf);
        Set<ServerDataProvider<EntityAccessor>> providers = readProviders(buf, this.plugin.entityProviders());

        Entity entity = getPartEntity(player.level().getEntity(entityId), partIndex);
        // An unknown entity id gets no reply at all, unlike a refused block request.
        if (entity == null) {
            return;
        }
        if (entity instanceof EnderDragonPart part) {
            // A dragon part is replaced by its dragon, so the providers and EntityId refer to the
            // whole dragon.
            entity = part.parentMob;
        }
        EntityAccessor accessor = new EntityAccessor(player.level(), player, data, showDetails, entity, hitResultVec);
        data.putInt("EntityId", entity.getId());
        // Reach is measured to the entity's block position, not to the client's hit point.
        if (isOutOfReach(player, entity.blockPosition(), player.entityInteractionRange())
                || !canBeTarget(entity, player)) {
            sendData(player, data);
            return;
        }
        appendData(accessor, this.plugin.entityProviders().providersFor(entity), providers);
        sendData(player, data);
    }

    private <A extends Accessor> Set<ServerDataProvider<A>> readProviders(RegistryFriendlyByteBuf buf, ProviderRegistry<A> registry) {
        // Example: a count of 3 with ids 2, 2 and an unregistered id yields a set of one provider,
        // because unknown ids are skipped and duplicates collapse.
        int size = ByteBufCodecs.VAR_INT.decode(buf);
        if (size < 0 || size > MAX_REQUESTED_PROVIDERS) {
            throw new IllegalArgumentException("Too many providers requested: " + size);
        }
        Set<ServerDataProvider<A>> providers = new HashSet<>();
        for (int i = 0; i < size; i++) {
            ServerDataProvider<A> provider = registry.byId(ByteBufCodecs.VAR_INT.decode(buf));
            if (provider != null) {
                providers.add(provider);
            }
        }
        return providers;
    }

    private <A extends Accessor> void appendData(A accessor, List<ServerDataProvider<A>> providers, Set<ServerDataProvider<A>> requested) {
        // Runs in the registry's order for this target; a provider that throws is logged, anything
        // it already wrote stays in the tag, and the rest still run.
        for (ServerDataProvider<A> provider : providers) {
            if (!requested.contains(provider)) continue;
            try {
                provider.appendServerData(accessor.serverData(), accessor);
            } catch (Exception e) {
                this.plugin.debug(Level.WARNING, "Provider %s failed".formatted(provider.uid()), e);
            }
        }
    }

    private boolean isOutOfReach(ServerPlayer player, BlockPos pos, double reach) {
        // Example: reach 4.5 and deviation 1.5 give 6, so 36 squared; a block 5 away on x and 3 on
        // y has distSqr 34 and is in reach.
        double max = reach + this.plugin.settings().maxPositionDeviation();
        return pos.distSqr(player.blockPosition()) > Mth.square(max);
    }

    private static boolean canBeTarget(Entity entity, ServerPlayer player) {
        // An invisible entity can still be targeted if it wears armor, and the player's own
        // vehicle is never a target.
        return !entity.isRemoved()
                && !entity.isSpectator()
                && entity != player.getVehicle()
                && (!entity.isInvisibleTo(player) || hasEquipment(entity));
    }

    private static boolean hasEquipment(Entity entity) {
        if (!(entity instanceof LivingEntity living)) return false;
        // Only slots reporting isArmor count, so an item held in a hand does not reveal an
        // invisible entity.
        for (EquipmentSlot slot : EquipmentSlot.VALUES) {
            if (slot.isArmor() && living.hasItemInSlot(slot)) {
                return true;
            }
        }
        return false;
    }

    private static @Nullable Entity getPartEntity(@Nullable Entity entity, int partIndex) {
        // A negative index means no part was hit; a non-dragon or an index past the parts array
        // returns the entity itself.
        if (entity == null || partIndex < 0) return entity;
        if (entity instanceof EnderDragon dragon) {
            EnderDragonPart[] parts = dragon.getSubEntities();
            if (partIndex < parts.length) {
                return parts[partIndex];
            }
        }
        return entity;
    }

    private void sendData(ServerPlayer player, CompoundTag data) {
        int size = data.sizeInBytes();
        if (size > MAX_DATA_SIZE) {
            if (this.oversizedWarnings++ < 1) {
                this.plugin.debug(Level.INFO, "Data size is too large: %d, max: %d".formatted(size, MAX_DATA_SIZE), null);
            }
            // Each pass removes the largest value and descends at most one compound level.
            // Example: for a 20000-byte tag whose largest entry is a compound, that compound's
            // largest child is removed. After ten removals that still leave the tag over the cap,
            // the client gets no reply.
            int loopCount = 0;
            do {
                if (++loopCount > 10) return; // give up after ten attempts and send nothing
                removeLargest(data, 0, 1);
            } while (data.sizeInBytes() > MAX_DATA_SIZE);
        }
        send(player, JadeIds.PACKET_RECEIVE_DATA, buf -> ByteBufCodecs.COMPOUND_TAG.encode(buf, data));
    }

    /** Removes the largest value from the tag, recursing into nested compound tags. */
    private static boolean removeLargest(CompoundTag tag, int level, int limit) {
        int largestSize = 0;
        String largestKey = null;
        Tag largestTag = null;
        // Strict greater-than keeps the first key seen among equal sizes; an empty tag leaves
        // largestKey null.
        for (String key : tag.keySet()) {
            Tag t = Objects.requireNonNull(tag.get(key));
            int size = t.sizeInBytes();
            if (size > largestSize) {
                largestSize = size;
                largestKey = key;
                largestTag = t;
            }
        }
        if (largestKey == null) return false;
        if (level < limit && largestTag instanceof CompoundTag compound) {
            // A nested compound with nothing to remove is dropped from its parent instead.
            if (!removeLargest(compound, level + 1, limit)) {
                tag.remove(largestKey);
            }
        } else {
            tag.remove(largestKey);
        }
        return true;
    }

    private static void send(ServerPlayer player, Identifier id, Consumer<RegistryFriendlyByteBuf> writer) {
        // The writer fills a heap buffer whose readable bytes are copied into the payload under
        // the channel id; finally releases the buffer even when the writer throws, and the
        // exception still propagates.
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), player.level().registryAccess());
        try {
            writer.accept(buf);
            byte[] data = new byte[buf.readableBytes()];
            buf.readBytes(data);
            player.connection.send(new ClientboundCustomPayloadPacket(new DiscardedPayload(id, data)));
        } finally {
            buf.release();
        }
    }
}
