/*
 * Reads a Bukkit configuration into an immutable settings record holding provider ids to disable,
 * typed option overrides parsed from "namespace:option=value" strings, a position-deviation limit
 * and a debug flag. Malformed entries are logged and skipped instead of failing the load.
 */
package com.zallalio.jadepaperbridge;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import net.minecraft.resources.Identifier;

import org.bukkit.configuration.file.FileConfiguration;

public record Settings(
        int maxPositionDeviation,
        Set<Identifier> disabledProviders,
        Map<Identifier, Object> configOverrides,
        boolean debug
) {
    public static Settings load(FileConfiguration config, Logger logger) {
        Set<Identifier> disabled = new HashSet<>();
        for (String id : config.getStringList("disabled-providers")) {
            Identifier identifier = Identifier.tryParse(id.trim());
            if (identifier == null) {
                logger.warning("Invalid provider id in disabled-providers: " + id);
            } else {
                disabled.add(identifier);
            }
        }

        Map<Identifier, Object> overrides = new LinkedHashMap<>();
        for (String line : config.getStringList("config-overrides")) {
            int index = line.indexOf('=');
            // A line without '=' yields a null identifier, so a missing separator and an
            // unparseable id share one warning path; everything after the first '=' is the value,
            // so "a:b=x=y" gives "x=y".
            Identifier identifier = index < 0 ? null : Identifier.tryParse(line.substring(0, index).trim());
            if (identifier == null) {
                logger.warning("Invalid entry in config-overrides (expected \"namespace:option=value\"): " + line);
                continue;
            }
            // A repeated key overwrites the earlier entry.
            overrides.put(identifier, parseValue(line.substring(index + 1).trim()));
        }

        // A negative deviation is clamped to 0 and a missing one defaults to 21.
        return new Settings(
                Math.max(0, config.getInt("max-position-deviation", 21)),
                Set.copyOf(disabled),
                Map.copyOf(overrides),
                config.getBoolean("debug", false)
        );
    }

    /** Parses a config-override value as a boolean, int or float, falling back to the plain string. */
    private static Object parseValue(String value) {
        if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false"))
            return Boolean.parseBoolean(value);
        // Integer is tried before float, so "5" stays an Integer, "5.0" becomes a Float and "yes"
        // remains a String.
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException ignored) {
        }
        return value;
    }
}
