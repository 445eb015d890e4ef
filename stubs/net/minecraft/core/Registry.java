// Stand-in.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public class Registry<T> implements Iterable<T> {
	static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
	private List<T> values = new ArrayList<>();
	private Map<T, Identifier> keys = new IdentityHashMap<>();
	public Registry(ResourceKey<? extends Registry<T>> key) { ALL.put(key, this); }
	public static <T> T register(Registry<? super T> registry, Identifier id, T value) {
		registry.values.add(value);
		registry.keys.put(value, id);
		return value;
	}
	public Identifier getKey(T value) { return keys.get(value); }
	public int getId(T value) { return values.indexOf(value); }
	/**
	 * An out-of-range id throws here, whereas the game's registry returns null.
	 */
	public T byId(int id) { return values.get(id); }
	public Iterator<T> iterator() { return values.iterator(); }
}
