// Stand-in: reads a value.
package net.minecraft.network.codec;

public interface StreamDecoder<I, T> {
    T decode(I buf);
}
