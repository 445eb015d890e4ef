// Stand-in.
package net.minecraft.nbt;
import io.netty.buffer.ByteBuf;
public interface Tag {
	byte getId();
	int sizeInBytes();
	void write(ByteBuf buf);
	/**
	 * Only five tag types are read and the rest throw; the game reads all thirteen.
	 */
	static Tag read(byte id, ByteBuf buf) {
		return switch (id) {
			case 1 -> new ByteTag(buf.readByte());
			case 3 -> IntTag.valueOf(buf.readInt());
			case 7 -> {
				byte[] data = new byte[buf.readInt()];
				buf.readBytes(data);
				yield new ByteArrayTag(data);
			}
			case 8 -> StringTag.valueOf(StringTag.read(buf));
			case 10 -> CompoundTag.read(buf);
			default -> throw new IllegalArgumentException("Unknown tag type " + id);
		};
	}
}
