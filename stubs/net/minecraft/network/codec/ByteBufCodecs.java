// Stand-in.
package net.minecraft.network.codec;
import io.netty.buffer.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.nbt.*;
import org.joml.Vector3f;
public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
	StreamCodec<ByteBuf, Byte> BYTE = StreamCodec.of((buf, value) -> buf.writeByte(value), ByteBuf::readByte);
	StreamCodec<ByteBuf, Long> LONG = StreamCodec.of(ByteBuf::writeLong, ByteBuf::readLong);
	StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);
	StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buf, value) -> {
		int rest = value;
		for (; (rest & ~0x7F) != 0; rest >>>= 7) buf.writeByte(rest & 0x7F | 0x80);
		buf.writeByte(rest);
	}, buf -> {
		int value = 0;
		for (int shift = 0; ; shift += 7) {
			byte part = buf.readByte();
			value |= (part & 0x7F) << shift;
			// There is no length cap here; the game throws once a VarInt passes five bytes.
			if (part >= 0) return value;
		}
	});
	StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buf, value) -> {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		VAR_INT.encode(buf, bytes.length);
		buf.writeBytes(bytes);
	}, buf -> buf.readCharSequence(VAR_INT.decode(buf), StandardCharsets.UTF_8).toString());
	/**
	 * Reads with no size accounting, unlike the game's limited reader.
	 */
	StreamCodec<ByteBuf, CompoundTag> COMPOUND_TAG = StreamCodec.of((buf, tag) -> tag.write(buf.writeByte(10)), buf -> (CompoundTag) Tag.read(buf.readByte(), buf));
	StreamCodec<ByteBuf, Vector3f> VECTOR3F = StreamCodec.of((buf, v) -> buf.writeFloat(v.x).writeFloat(v.y).writeFloat(v.z),
			buf -> new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat()));
	static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
		return codec -> StreamCodec.of((buf, list) -> {
			VAR_INT.encode(buf, list.size());
			list.forEach(value -> codec.encode(buf, value));
		}, buf -> {
			List<V> list = new ArrayList<>();
			for (int size = VAR_INT.decode(buf); list.size() < size; ) list.add(codec.decode(buf));
			return list;
		});
	}
	static <B extends ByteBuf, K, V, M extends Map<K, V>> StreamCodec<B, M> map(java.util.function.IntFunction<? extends M> factory,
			StreamCodec<? super B, K> keyCodec, StreamCodec<? super B, V> valueCodec) {
		return StreamCodec.of((buf, map) -> {
			VAR_INT.encode(buf, map.size());
			map.forEach((key, value) -> {
				keyCodec.encode(buf, key);
				valueCodec.encode(buf, value);
			});
		}, buf -> {
			int size = VAR_INT.decode(buf);
			M map = factory.apply(size);
			for (int i = 0; i < size; i++) map.put(keyCodec.decode(buf), valueCodec.decode(buf));
			return map;
		});
	}
	static <T> StreamCodec<net.minecraft.network.RegistryFriendlyByteBuf, T> registry(net.minecraft.resources.ResourceKey<? extends net.minecraft.core.Registry<T>> key) {
		return StreamCodec.of((buf, value) -> VAR_INT.encode(buf, buf.registryAccess().lookupOrThrow(key).getId(value)),
				buf -> buf.registryAccess().lookupOrThrow(key).byId(VAR_INT.decode(buf)));
	}
}
