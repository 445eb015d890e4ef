/*
 * Runs a Paper plugin that answers Jade client requests for block and entity data. On enable it
 * loads settings and fills two provider registries keyed by world class. It also collects the
 * shearable block list from the server's reloadable registries. The three incoming Jade channels
 * all go to one network handler, and three outgoing channels are opened. The registries, settings,
 * shearable list and handler live here and are handed out through the accessors at the bottom. A
 * config reload or a server resources reload rebuilds part of this state and re-sends the server
 * handshake to each connected Jade player who is still online.
 */
package com.zallalio.jadepaperbridge;

import com.zallalio.jadepaperbridge.accessor.BlockAccessor;
import com.zallalio.jadepaperbridge.accessor.EntityAccessor;
import com.zallalio.jadepaperbridge.network.JadeNetworkHandler;
import com.zallalio.jadepaperbridge.provider.ProviderRegistry;
import com.zallalio.jadepaperbridge.provider.block.BlockProviders;
import com.zallalio.jadepaperbridge.provider.entity.EntityProviders;
import com.zallalio.jadepaperbridge.provider.universal.FluidStorageProvider;
import com.zallalio.jadepaperbridge.provider.universal.ItemStorageProvider;
import com.zallalio.jadepaperbridge.util.ShearableBlocks;

import io.papermc.paper.event.server.ServerResourcesReloadedEvent;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;

import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.animal.armadillo.Armadillo;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.animal.frog.Tadpole;
import net.minecraft.world.entity.animal.golem.CopperGolem;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.entity.monster.zombie.ZombieVillager;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.level.block.AbstractCauldronBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BeehiveBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;
import net.minecraft.world.level.block.entity.CalibratedSculkSensorBlockEntity;
import net.minecraft.world.level.block.entity.ChiseledBookShelfBlockEntity;
import net.minecraft.world.level.block.entity.CommandBlockEntity;
import net.minecraft.world.level.block.entity.ComparatorBlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.entity.LecternBlockEntity;
import net.minecraft.world.level.block.entity.ShelfBlockEntity;
import net.minecraft.world.level.block.entity.TrialSpawnerBlockEntity;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.jspecify.annotations.Nullable;

public final class JadePaperBridge extends JavaPlugin implements Listener {

    /**
     * Both registries are final and refilled in place on reload, so any holder of these references
     * sees the new providers without re-fetching them.
     */
    private final ProviderRegistry<BlockAccessor> blockProviders = new ProviderRegistry<>();
    private final ProviderRegistry<EntityAccessor> entityProviders = new ProviderRegistry<>();
    /**
     * One handler serves every incoming channel and keeps the set of player UUIDs that
     * connectedPlayers returns and forget removes.
     */
    private final JadeNetworkHandler networkHandler = new JadeNetworkHandler(this);

    /**
     * Replaced by the configured values in onEnable and on every reload; until then this fixed
     * default is what settings() and debug() read.
     */
    private Settings settings = new Settings(21, Set.of(), Map.of(), false);
    /**
     * Stays empty until updateShearableBlocks succeeds; a failed collection leaves the previous
     * list in place.
     */
    private List<Block> shearableBlocks = List.of();

    @Override
    public void onEnable() {
        // saveDefaultConfig writes the bundled config only when no config file exists yet, so
        // edits to an existing file survive.
        saveDefaultConfig();
        // Settings must be loaded before registerProviders, because that method removes the
        // providers the config disables.
        settings = Settings.load(getConfig(), getLogger());

        registerProviders();
        updateShearableBlocks();

        var messenger = getServer().getMessenger();
        // Every packet arriving on these three channels is dispatched to networkHandler.
        for (Identifier channel : List.of(JadeIds.PACKET_CLIENT_HANDSHAKE, JadeIds.PACKET_REQUEST_BLOCK, JadeIds.PACKET_REQUEST_ENTITY))
            messenger.registerIncomingPluginChannel(this, channel.toString(), networkHandler);
        // Outgoing channels must be registered before the handler can send on them.
        for (Identifier channel : List.of(JadeIds.PACKET_SERVER_HANDSHAKE, JadeIds.PACKET_RECEIVE_DATA, JadeIds.PACKET_SHOW_OVERLAY))
            messenger.registerOutgoingPluginChannel(this, channel.toString());

        // This class is its own listener, which wires up onQuit and onResourcesReloaded.
        getServer().getPluginManager().registerEvents(this, this);

        var command = new JadePaperBridgeCommand(this);
        // getCommand returns null when the command is not declared in plugin.yml; the plugin then
        // runs without its command instead of failing to enable.
        var pluginCommand = getCommand("jadepaperbridge");
        if (pluginCommand != null) {
            pluginCommand.setExecutor(command);
            pluginCommand.setTabCompleter(command);
        }

        // The counts are taken after config-disabled providers have been removed, so they reflect
        // what clients are actually offered.
        getLogger().info("Serving %d block and %d entity data providers to Jade clients (protocol %s)"
                .formatted(blockProviders.ids().size(), entityProviders.ids().size(), JadeNetworkHandler.PROTOCOL_VERSION));
    }

    @Override
    public void onDisable() {
        // Releases every channel this plugin registered, in both directions.
        getServer().getMessenger().unregisterIncomingPluginChannel(this);
        getServer().getMessenger().unregisterOutgoingPluginChannel(this);
    }

    /**
     * Registers the built-in block and entity providers, then drops the ones disabled in the config.
     */
    private void registerProviders() {
        // --- Block providers -------------------------------------------------
        blockProviders.register(BlockProviders.BrewingStand.INSTANCE, BrewingStandBlockEntity.class);
        blockProviders.register(BlockProviders.Beehive.INSTANCE, BeehiveBlockEntity.class);
        blockProviders.register(BlockProviders.CommandBlock.INSTANCE, CommandBlockEntity.class);
        blockProviders.register(BlockProviders.HopperLock.INSTANCE, HopperBlockEntity.class);
        blockProviders.register(BlockProviders.Jukebox.INSTANCE, JukeboxBlockEntity.class);
        blockProviders.register(BlockProviders.Lectern.INSTANCE, LecternBlockEntity.class);
        // One provider instance serves several block entity classes.
        blockProviders.register(BlockProviders.Redstone.INSTANCE, ComparatorBlockEntity.class);
        blockProviders.register(BlockProviders.Redstone.INSTANCE, CalibratedSculkSensorBlockEntity.class);
        blockProviders.register(BlockProviders.Furnace.INSTANCE, AbstractFurnaceBlockEntity.class);
        blockProviders.register(BlockProviders.Shelf.INSTANCE, ChiseledBookShelfBlockEntity.class);
        blockProviders.register(BlockProviders.Shelf.INSTANCE, ShelfBlockEntity.class);
        blockProviders.register(BlockProviders.MobSpawnerCooldown.INSTANCE, TrialSpawnerBlockEntity.class);

        blockProviders.register(BlockProviders.ObjectName.INSTANCE, BlockEntity.class);

        blockProviders.register(ItemStorageProvider.BLOCK, Block.class);
        // Fluid storage is bound only to cauldron blocks, while item storage above is bound to
        // every Block.
        blockProviders.register(FluidStorageProvider.INSTANCE, AbstractCauldronBlock.class);


        // --- Entity providers ------------------------------------------------
        entityProviders.register(EntityProviders.AnimalOwner.INSTANCE, Entity.class);
        entityProviders.register(EntityProviders.StatusEffects.INSTANCE, LivingEntity.class);
        entityProviders.register(EntityProviders.MobGrowth.INSTANCE, AgeableMob.class);
        entityProviders.register(EntityProviders.MobGrowth.INSTANCE, Tadpole.class);
        entityProviders.register(EntityProviders.MobBreeding.INSTANCE, Animal.class);
        entityProviders.register(EntityProviders.MobBreeding.INSTANCE, Villager.class);
        entityProviders.register(EntityProviders.MobBreeding.INSTANCE, Allay.class);
        entityProviders.register(EntityProviders.VillagerRestock.INSTANCE, Villager.class);
        entityProviders.register(EntityProviders.NextEntityDrop.INSTANCE, Chicken.class);
        entityProviders.register(EntityProviders.NextEntityDrop.INSTANCE, Armadillo.class);
        entityProviders.register(EntityProviders.NextEntityDrop.INSTANCE, Sniffer.class);
        entityProviders.register(EntityProviders.ZombieVillagerConversion.INSTANCE, ZombieVillager.class);
        entityProviders.register(EntityProviders.PetArmor.INSTANCE, Mob.class);
        entityProviders.register(EntityProviders.Waxed.INSTANCE, CopperGolem.class);
        entityProviders.register(EntityProviders.Health.INSTANCE, LivingEntity.class);

        entityProviders.register(ItemStorageProvider.ENTITY, Entity.class);

        // Remove the providers disabled in the config.
        blockProviders.removeIf(settings.disabledProviders());
        entityProviders.removeIf(settings.disabledProviders());
    }

    /**
     * Reads the server's reloadable registries, which a data reload replaces; that is why
     * onResourcesReloaded calls this again.
     */
    private void updateShearableBlocks() {
        try {
            shearableBlocks = ShearableBlocks.collect(MinecraftServer.getServer().reloadableRegistries().lookup());
        } catch (Exception exception) {
            getLogger().log(Level.SEVERE, "Failed to collect shearable blocks", exception);
        }
    }

    /**
     * Called by the reload subcommand: rereads the config, rebuilds both registries, then
     * re-handshakes. The shearable list is not recollected here, only on a resources reload.
     */
    public void reload() {
        reloadConfig();
        settings = Settings.load(getConfig(), getLogger());
        // Clearing first makes the registry contents depend only on the new config; otherwise
        // providers removed earlier could not come back, and existing entries would be registered
        // a second time.
        blockProviders.clear();
        entityProviders.clear();
        registerProviders();
        resendHandshakes();
    }

    /** Re-advertise our providers to connected players, e.g. after a config reload. */
    private void resendHandshakes() {
        // connectedPlayers can hold players who have gone offline; Bukkit.getPlayer returns null
        // for them and they are skipped.
        for (UUID uuid : networkHandler.connectedPlayers()) {
            var player = Bukkit.getPlayer(uuid);
            // The cast to CraftPlayer reaches the server-side player handle that the handler sends
            // to.
            if (player != null)
                networkHandler.sendServerHandshake(((CraftPlayer) player).getHandle());
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // Drops the player so later handshake resends and the status command no longer include
        // them.
        networkHandler.forget(event.getPlayer().getUniqueId());
    }

    @EventHandler
    public void onResourcesReloaded(ServerResourcesReloadedEvent event) {
        // A data reload replaces the reloadable registries, so the shearable list is rebuilt
        // before handshakes go out again.
        updateShearableBlocks();
        resendHandshakes();
    }

    public void debug(Level level, String message, @Nullable Throwable thrown) {
        // Logs only when debug is on in the current settings; thrown may be null for plain
        // messages.
        if (settings.debug()) getLogger().log(level, message, thrown);
    }

    public Settings settings() {
        return settings;
    }

    public ProviderRegistry<BlockAccessor> blockProviders() {
        return blockProviders;
    }

    public ProviderRegistry<EntityAccessor> entityProviders() {
        return entityProviders;
    }

    /**
     * Returns the current list reference, which each successful collection replaces rather than
     * modifies, so a caller holding an old reference keeps the old list.
     */
    public List<Block> shearableBlocks() {
        return shearableBlocks;
    }

    public JadeNetworkHandler networkHandler() {
        return networkHandler;
    }
}
