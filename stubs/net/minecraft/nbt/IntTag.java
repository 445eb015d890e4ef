// Stand-in.
package net.minecraft.nbt;
public record IntTag(int value) implements Tag {
	public static IntTag valueOf(int value) { return new IntTag(value); }
	public byte getId() { return 3; }
	public int sizeInBytes() { return 12; }
	public void write(io.netty.buffer.ByteBuf buf) { buf.writeInt(value); }
}
