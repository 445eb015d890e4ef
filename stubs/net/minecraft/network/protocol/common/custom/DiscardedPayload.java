// Stand-in: a plugin message's channel and bytes.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.Identifier;

public record DiscardedPayload(Identifier id, byte[] data) {
}
