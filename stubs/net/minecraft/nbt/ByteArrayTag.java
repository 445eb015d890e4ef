// Stand-in.
package net.minecraft.nbt;
public class ByteArrayTag implements Tag {
	private byte[] data;
	public ByteArrayTag(byte[] data) { this.data = data; }
	public byte[] getAsByteArray() { return data; }
	public byte getId() { return 7; }
	public int sizeInBytes() { return 24 + data.length; }
	public void write(io.netty.buffer.ByteBuf buf) { buf.writeInt(data.length).writeBytes(data); }
}
