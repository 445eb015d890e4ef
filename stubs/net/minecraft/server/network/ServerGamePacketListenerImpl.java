// Stand-in.
package net.minecraft.server.network;
import java.util.*;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
public class ServerGamePacketListenerImpl {
	public final List<ClientboundCustomPayloadPacket> sent = new ArrayList<>();
	/**
	 * Packets are only recorded, never sent.
	 */
	public void send(ClientboundCustomPayloadPacket packet) { sent.add(packet); }
}
