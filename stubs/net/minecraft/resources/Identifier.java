// Stand-in.
package net.minecraft.resources;
import net.minecraft.network.codec.*;
public record Identifier(String namespace, String path) {
	public static final StreamCodec<io.netty.buffer.ByteBuf, Identifier> STREAM_CODEC = StreamCodec.of(
			(buf, id) -> ByteBufCodecs.STRING_UTF8.encode(buf, id.toString()), buf -> tryParse(ByteBufCodecs.STRING_UTF8.decode(buf)));
	/**
	 * No character check here, unlike Minecraft, which throws on an invalid namespace or path.
	 */
	public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
	public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
	public static Identifier tryParse(String id) {
		int colon = id.indexOf(':');
		String namespace = colon < 0 ? "minecraft" : id.substring(0, colon), path = id.substring(colon + 1);
		return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new Identifier(namespace, path) : null;
	}
	public String toString() { return namespace + ":" + path; }
}
