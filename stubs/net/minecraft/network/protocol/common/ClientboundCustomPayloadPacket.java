// Stand-in: a plugin message to a client.
package net.minecraft.network.protocol.common;

import net.minecraft.network.protocol.common.custom.DiscardedPayload;

public record ClientboundCustomPayloadPacket(DiscardedPayload payload) {
}
