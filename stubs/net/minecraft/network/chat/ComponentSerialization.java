// Stand-in: a component as an NBT string.
package net.minecraft.network.chat;

import net.minecraft.nbt.StringTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;

public final class ComponentSerialization {
    public static final StreamCodec<RegistryFriendlyByteBuf, Component> STREAM_CODEC = StreamCodec.of(
            (buf, component) -> ByteBufCodecs.TAG.encode(buf, StringTag.valueOf(component.getString())),
            buf -> Component.literal(((StringTag) ByteBufCodecs.TAG.decode(buf)).value()));
}
