/**
 * Stand-in for petra's ReflectionUtil, whose versions on Maven Central fail to
 * start on JDK 12 and up: only the members that the portal kernel calls here.
 */

package com.liferay.petra.reflect;

import java.lang.reflect.Field;

public class ReflectionUtil {

	public static Field getDeclaredField(Class<?> clazz, String name)
		throws Exception {

		Field field = clazz.getDeclaredField(name);

		// Unlike petra's version, the final modifier stays set.
		field.setAccessible(true);

		return field;
	}

	public static <T> T throwException(Throwable throwable) {
		return ReflectionUtil.<T, RuntimeException>_throw(throwable);
	}

	@SuppressWarnings("unchecked")
	private static <T, E extends Throwable> T _throw(Throwable throwable)
		throws E {

		throw (E)throwable;
	}

}
