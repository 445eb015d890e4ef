// Stand-in.
package net.minecraft.nbt;
import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
public record StringTag(String value) implements Tag {
	public static StringTag valueOf(String value) { return new StringTag(value); }
	/**
	 * Standard UTF-8 is used here; the game uses Java's modified UTF-8.
	 */
	static String read(ByteBuf buf) { return buf.readCharSequence(buf.readUnsignedShort(), StandardCharsets.UTF_8).toString(); }
	static void write(ByteBuf buf, String value) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		buf.writeShort(bytes.length).writeBytes(bytes);
	}
	public byte getId() { return 8; }
	public int sizeInBytes() { return 36 + 2 * value.length(); }
	public void write(ByteBuf buf) { write(buf, value); }
}
