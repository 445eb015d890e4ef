// Stand-in.
package net.minecraft.nbt;
import io.netty.buffer.ByteBuf;
import java.util.*;
public class CompoundTag implements Tag {
	private Map<String, Tag> tags = new LinkedHashMap<>();
	static CompoundTag read(ByteBuf buf) {
		CompoundTag compound = new CompoundTag();
		// Reads entries until the end byte with no size or depth limit, unlike the game's
		// accounted reader.
		for (byte id; (id = buf.readByte()) != 0; ) compound.put(StringTag.read(buf), Tag.read(id, buf));
		return compound;
	}
	public Tag put(String key, Tag tag) { return tags.put(key, tag); }
	public void putInt(String key, int value) { put(key, IntTag.valueOf(value)); }
	public void putString(String key, String value) { put(key, StringTag.valueOf(value)); }
	public void putBoolean(String key, boolean value) { put(key, new ByteTag((byte) (value ? 1 : 0))); }
	public Tag get(String key) { return tags.get(key); }
	public Set<String> keySet() { return tags.keySet(); }
	public void remove(String key) { tags.remove(key); }
	public boolean getBooleanOr(String key, boolean fallback) { return tags.get(key) instanceof ByteTag tag ? tag.value() != 0 : fallback; }
	public byte getId() { return 10; }
	public int sizeInBytes() {
		int size = 48;
		for (var entry : tags.entrySet()) size += 64 + 2 * entry.getKey().length() + entry.getValue().sizeInBytes();
		return size;
	}
	public void write(ByteBuf buf) {
		tags.forEach((key, tag) -> {
			buf.writeByte(tag.getId());
			StringTag.write(buf, key);
			tag.write(buf);
		});
		buf.writeByte(0);
	}
}
