// Stand-in for the B4A Reflection library (anywheresoftware.b4a.agraham.reflection): calls methods
// and reads fields of Target by name.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Context GetContext(BA ba) {
		return ba.context;
	}

	/** The current activity of the module with this name. */
	public Object GetMostCurrent(String module) throws Exception {
		return Class.forName(BA.packageName + "." + module.toLowerCase(BA.cul)).getField("mostCurrent").get(null);
	}

	public Object RunMethod(String method) throws Exception {
		return RunMethod4(method, new Object[0], new String[0]);
	}

	public Object RunMethod2(String method, String arg, String type) throws Exception {
		return RunMethod4(method, new Object[] { arg }, new String[] { type });
	}

	public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
		return RunMethod4(method, new Object[] { arg1, arg2 }, new String[] { type1, type2 });
	}

	/** Types are class names, or "java.lang.int" and the like for primitives, whose args may be strings. */
	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		Object[] values = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			classes[i] = classOf(types[i]);
			values[i] = classes[i].isPrimitive() ? primitive(classes[i], args[i]) : args[i];
		}
		Method m = findMethod(Target.getClass(), method, classes);
		m.setAccessible(true);
		return m.invoke(Target, values);
	}

	/** A field of Target, private ones of its classes too. */
	public Object GetField(String field) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(field);
				f.setAccessible(true);
				return f.get(Target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(field);
	}

	private static Method findMethod(Class<?> c, String name, Class<?>[] classes) throws NoSuchMethodException {
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			try {
				return k.getDeclaredMethod(name, classes);
			} catch (NoSuchMethodException e) {
				// look in the superclass
			}
		}
		return c.getMethod(name, classes);
	}

	private static Class<?> classOf(String type) throws ClassNotFoundException {
		switch (type) {
		case "java.lang.int": return int.class;
		case "java.lang.long": return long.class;
		case "java.lang.float": return float.class;
		case "java.lang.double": return double.class;
		case "java.lang.boolean": return boolean.class;
		default: return Class.forName(type);
		}
	}

	private static Object primitive(Class<?> c, Object value) {
		if (c == boolean.class)
			return BA.ObjectToBoolean(value);
		double d = BA.ObjectToNumber(value);
		if (c == int.class)
			return (int) d;
		if (c == long.class)
			return (long) d;
		if (c == float.class)
			return (float) d;
		return d;
	}
}
