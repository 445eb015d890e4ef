/*
 * Holds the identifiers that name Jade's network packets and the keys under which server data
 * providers store their values. Every constant is built once, at class load, through the two
 * private helpers.
 */
package com.zallalio.jadepaperbridge;

import net.minecraft.resources.Identifier;

/**
 * The identifiers of Jade's protocol.
 */
public final class JadeIds {

	/**
	 * Packet channel names, all in the jade namespace.
	 */
	public static final Identifier
			PACKET_CLIENT_HANDSHAKE = jade("client_handshake"),
			PACKET_REQUEST_BLOCK = jade("request_block"),
			PACKET_REQUEST_ENTITY = jade("request_entity"),
			PACKET_SERVER_HANDSHAKE = jade("server_handshake"),
			PACKET_RECEIVE_DATA = jade("receive_data"),
			PACKET_SHOW_OVERLAY = jade("show_overlay");

	/**
	 * Provider uids in the default namespace, so each prints as minecraft:<path> when used as a
	 * tag key.
	 */
	public static final Identifier
			MC_ANIMAL_OWNER = mc("animal_owner"),
			MC_POTION_EFFECTS = mc("potion_effects"),
			MC_MOB_GROWTH = mc("mob_growth"),
			MC_MOB_BREEDING = mc("mob_breeding"),
			MC_VILLAGER_RESTOCK = mc("villager_restock"),
			MC_NEXT_ENTITY_DROP = mc("next_entity_drop"),
			MC_ZOMBIE_VILLAGER = mc("zombie_villager"),
			MC_PET_ARMOR = mc("pet_armor"),
			MC_WAXED = mc("waxed"),
			MC_ENTITY_HEALTH = mc("entity_health");

	/**
	 * Uids returned by the providers in BlockProviders; the spawner one keeps a dot inside its
	 * path, giving minecraft:mob_spawner.cooldown.
	 */
	public static final Identifier
			MC_BREWING_STAND = mc("brewing_stand"),
			MC_BEEHIVE = mc("beehive"),
			MC_COMMAND_BLOCK = mc("command_block"),
			MC_HOPPER_LOCK = mc("hopper_lock"),
			MC_JUKEBOX = mc("jukebox"),
			MC_LECTERN = mc("lectern"),
			MC_REDSTONE = mc("redstone"),
			MC_FURNACE = mc("furnace"),
			MC_SHELF = mc("shelf"),
			MC_MOB_SPAWNER_COOLDOWN = mc("mob_spawner.cooldown");

	/**
	 * Returned by ObjectName, and unlike its neighbours it sits in the jade namespace.
	 */
	public static final Identifier
			CORE_OBJECT_NAME = jade("object_name");

	/**
	 * The plain uids key the tag that the storage providers write, while the .default ones are
	 * written inside that encoded payload itself.
	 */
	public static final Identifier
			UNIVERSAL_ITEM_STORAGE = mc("item_storage"),
			UNIVERSAL_ITEM_STORAGE_DEFAULT = mc("item_storage.default"),
			UNIVERSAL_FLUID_STORAGE = mc("fluid_storage"),
			UNIVERSAL_FLUID_STORAGE_DEFAULT = mc("fluid_storage.default");

	private JadeIds() {
	}

	/**
	 * Builds a jade:<path> identifier.
	 */
	private static Identifier jade(String path) {
		return Identifier.fromNamespaceAndPath("jade", path);
	}

	/**
	 * Builds a minecraft:<path> identifier.
	 */
	private static Identifier mc(String path) {
		return Identifier.withDefaultNamespace(path);
	}
}
