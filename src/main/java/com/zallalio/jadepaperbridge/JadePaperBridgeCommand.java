/*
 * Handles the jadepaperbridge command with three subcommands. reload reruns the plugin's config
 * reload, status lists online Jade clients, and overlay tells one Jade client to show or hide its
 * overlay. Tab completion offers the subcommands, then player names and show/hide for overlay,
 * each filtered by what the sender has typed.
 */
package com.zallalio.jadepaperbridge;

import java.util.List;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Player;

public final class JadePaperBridgeCommand implements TabExecutor {

    private final JadePaperBridge plugin;

    public JadePaperBridgeCommand(JadePaperBridge plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false makes Bukkit print the usage from plugin.yml; unknown subcommands take
        // the same path.
        if (args.length == 0) return false;
        switch (args[0].toLowerCase()) {
            case "reload" -> {
                plugin.reload();
                sender.sendMessage("JadePaperBridge reloaded.");
            }
            case "status" -> {
                // Connected UUIDs are mapped to online players, offline ones dropped and names
                // sorted; with two clients the reply reads "Jade clients online (2): A, B".
                var names = plugin.networkHandler().connectedPlayers().stream()
                        .map(Bukkit::getPlayer)
                        .filter(Objects::nonNull)
                        .map(Player::getName)
                        .sorted()
                        .toList();
                sender.sendMessage("Jade clients online (%d): %s".formatted(names.size(), String.join(", ", names)));
            }
            case "overlay" -> {
                // Needs a player name and an action, with the action matched case-insensitively.
                // Returning true after its own usage message keeps Bukkit from adding the generic
                // one.
                if (args.length < 3 || (!args[2].equalsIgnoreCase("show") && !args[2].equalsIgnoreCase("hide"))) {
                    sender.sendMessage("Usage: /" + label + " overlay <player> <show|hide>");
                    return true;
                }
                Player target = Bukkit.getPlayerExact(args[1]);
                // Only players in the handler's connected set can be targeted.
                if (target == null || !plugin.networkHandler().connectedPlayers().contains(target.getUniqueId())) {
                    sender.sendMessage(args[1] + " is not online with Jade.");
                    return true;
                }
                // The flag is true for show and false for hide.
                plugin.networkHandler().sendShowOverlay(((CraftPlayer) target).getHandle(), args[2].equalsIgnoreCase("show"));
                sender.sendMessage("Sent overlay " + args[2].toLowerCase() + " to " + target.getName() + ".");
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        return switch (args.length) {
            case 1 -> filter(List.of("reload", "status", "overlay"), args[0]);
            case 2 -> args[0].equalsIgnoreCase("overlay")
                    ? filter(Bukkit.getOnlinePlayers().stream().map(Player::getName).toList(), args[1])
                    : List.of();
            case 3 -> args[0].equalsIgnoreCase("overlay") ? filter(List.of("show", "hide"), args[2]) : List.of();
            default -> List.of();
        };
    }

    private static List<String> filter(List<String> options, String prefix) {
        // Case-insensitive prefix match: "RE" matches "reload", and an empty prefix matches every
        // option. A prefix longer than an option fails, because regionMatches returns false when
        // the region runs past the end.
        return options.stream().filter(option -> option.regionMatches(true, 0, prefix, 0, prefix.length())).toList();
    }
}
