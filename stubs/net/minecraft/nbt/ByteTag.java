// Stand-in: a byte tag.
package net.minecraft.nbt;

import io.netty.buffer.ByteBuf;

public record ByteTag(byte value) implements Tag {
    public byte getId() { return 1; }
    public int sizeInBytes() { return 9; }
    public void write(ByteBuf buf) { buf.writeByte(value); }
}
