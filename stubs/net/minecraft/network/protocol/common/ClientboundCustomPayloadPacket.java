// Stand-in.
package net.minecraft.network.protocol.common;
/**
 * The payload here is a DiscardedPayload, not any custom payload.
 */
public record ClientboundCustomPayloadPacket(net.minecraft.network.protocol.common.custom.DiscardedPayload payload) {
}
