// Stand-in: a byte array tag.
package net.minecraft.nbt;

import io.netty.buffer.ByteBuf;

public final class ByteArrayTag implements Tag {
    private final byte[] data;
    public ByteArrayTag(byte[] data) { this.data = data; }
    public byte[] getAsByteArray() { return data; }
    public byte getId() { return 7; }
    public int sizeInBytes() { return 24 + data.length; }
    public void write(ByteBuf buf) { buf.writeInt(data.length).writeBytes(data); }
}
