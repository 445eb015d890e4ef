// Stand-in.
package net.minecraft.nbt;
public record ByteTag(byte value) implements Tag {
	public byte getId() { return 1; }
	public int sizeInBytes() { return 9; }
	public void write(io.netty.buffer.ByteBuf buf) { buf.writeByte(value); }
}
