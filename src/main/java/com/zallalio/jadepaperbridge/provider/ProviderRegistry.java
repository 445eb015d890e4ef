/*
 * Keeps providers keyed by the exact class each was registered for, plus one ordered list of
 * distinct providers whose positions serve as numeric ids. register feeds both structures, ids and
 * byId read the list, and providersFor walks each target's superclass chain to gather matches.
 */
package com.zallalio.jadepaperbridge.provider;

import com.zallalio.jadepaperbridge.accessor.Accessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

/**
 * The providers registered for target classes; their uids are indexed in registration order.
 */
public final class ProviderRegistry<A extends Accessor> {

	/**
	 * Registering the same provider twice for one class lists it twice here; the set in
	 * providersFor drops that duplicate.
	 */
	private final Map<Class<?>, List<ServerDataProvider<A>>> byClass = new HashMap<>();
	private final List<ServerDataProvider<A>> providers = new ArrayList<>();

	public void register(ServerDataProvider<A> provider, Class<?> targetClass) {
		this.byClass.computeIfAbsent(targetClass, c -> new ArrayList<>()).add(provider);
		// Keeps each provider only once, so its position in ids matches the index byId expects.
		if (!this.providers.contains(provider)) {
			this.providers.add(provider);
		}
	}

	public List<Identifier> ids() {
		return this.providers.stream().map(ServerDataProvider::uid).toList();
	}

	public @Nullable ServerDataProvider<A> byId(int index) {
		return index >= 0 && index < this.providers.size() ? this.providers.get(index) : null;
	}

	/**
	 * Only superclasses are walked, not interfaces, so a provider registered for an interface is
	 * never found. For targets (a, b), the providers for a's class and its superclasses come
	 * first; null targets add nothing.
	 */
	public List<ServerDataProvider<A>> providersFor(@Nullable Object... targets) {
		Set<ServerDataProvider<A>> result = new LinkedHashSet<>();
		for (Object target : targets) {
			for (Class<?> c = target == null ? null : target.getClass(); c != null; c = c.getSuperclass()) {
				result.addAll(this.byClass.getOrDefault(c, List.of()));
			}
		}
		return List.copyOf(result);
	}

	/**
	 * Later providers shift down, so indices taken from an earlier ids call no longer match byId.
	 */
	public void removeIf(Set<Identifier> uids) {
		this.providers.removeIf(provider -> uids.contains(provider.uid()));
		this.byClass.values().forEach(list -> list.removeIf(provider -> uids.contains(provider.uid())));
	}

	public void clear() {
		this.byClass.clear();
		this.providers.clear();
	}
}
