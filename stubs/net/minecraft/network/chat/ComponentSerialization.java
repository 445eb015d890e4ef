// Stand-in.
package net.minecraft.network.chat;
import net.minecraft.nbt.*;
import net.minecraft.network.codec.StreamCodec;
public class ComponentSerialization {
	/**
	 * Keeps only plain text, while the game's codec also keeps style and structure.
	 */
	public static final StreamCodec<net.minecraft.network.RegistryFriendlyByteBuf, Component> STREAM_CODEC = StreamCodec.of((buf, component) -> new StringTag(component.getString()).write(buf.writeByte(8)),
			buf -> Component.literal(((StringTag) Tag.read(buf.readByte(), buf)).value()));
}
