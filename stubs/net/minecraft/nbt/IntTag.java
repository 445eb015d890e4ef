// Stand-in: an int tag.
package net.minecraft.nbt;

import io.netty.buffer.ByteBuf;

public record IntTag(int value) implements Tag {
    public static IntTag valueOf(int value) { return new IntTag(value); }
    public byte getId() { return 3; }
    public int sizeInBytes() { return 12; }
    public void write(ByteBuf buf) { buf.writeInt(value); }
}
