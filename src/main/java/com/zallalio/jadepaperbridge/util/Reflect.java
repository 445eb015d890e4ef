/*
 * Wraps reflective lookup and access so that callers get plain values, or an IllegalStateException
 * instead of checked exceptions. method and field find declared members and make them accessible;
 * invoke and get then use those handles.
 */
package com.zallalio.jadepaperbridge.util;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.jspecify.annotations.Nullable;

/**
 * Access to private members of the game's classes.
 */
public final class Reflect {

	private Reflect() {
	}

	/**
	 * Only members declared on owner itself are found, not inherited ones.
	 */
	public static Method method(Class<?> owner, String name, Class<?>... parameterTypes) {
		return call(() -> accessible(owner.getDeclaredMethod(name, parameterTypes)));
	}

	public static Field field(Class<?> owner, String name) {
		return call(() -> accessible(owner.getDeclaredField(name)));
	}

	public static @Nullable Object invoke(Method method, Object target, Object... args) {
		return call(() -> method.invoke(target, args));
	}

	public static @Nullable Object get(Field field, Object target) {
		return call(() -> field.get(target));
	}

	private static <T extends AccessibleObject> T accessible(T member) {
		member.setAccessible(true);
		return member;
	}

	/**
	 * Any Exception, including a missing member or a failure inside an invoked method, is rethrown
	 * wrapped in IllegalStateException.
	 */
	private static <T> T call(Callable<T> action) {
		try {
			return action.call();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
