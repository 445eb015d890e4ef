// Stand-in.
package net.minecraft.network.protocol.common.custom;
public record DiscardedPayload(net.minecraft.resources.Identifier id, byte[] data) {
}
