// Stand-in for the B4A JavaObject library (anywheresoftware.b4j.object): calls methods and reads
// fields of any object, or of a class for static members, by name.
package anywheresoftware.b4j.object;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** The module's current activity; for a service, the service. */
	public JavaObject InitializeContext(BA ba) {
		Object activity = ba.currentActivity();
		setObject(activity != null ? activity : ba.context);
		return this;
	}

	/** The class itself: RunMethod and GetField then reach its static members. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	private Class<?> type() {
		return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
	}

	public Object GetField(String name) throws Exception {
		for (Class<?> c = type(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(getObject());
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** Calls the method with that name whose parameters take the arguments (boxed numbers too). */
	public Object RunMethod(String name, Object[] args) throws Exception {
		if (args == null)
			args = new Object[0];
		for (Class<?> c = type(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				Object[] values = m.getName().equals(name) ? convert(m.getParameterTypes(), args) : null;
				if (values != null) {
					m.setAccessible(true);
					try {
						return m.invoke(getObject(), values);
					} catch (InvocationTargetException e) {
						throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
					}
				}
			}
		}
		throw new NoSuchMethodException(type().getName() + "." + name);
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	/** The arguments made to fit the parameter types, or null when they cannot. */
	private static Object[] convert(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return null;
		Object[] values = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			Class<?> t = types[i];
			Object a = args[i];
			if (!t.isPrimitive()) {
				if (a != null && !t.isInstance(a))
					return null;
				values[i] = a;
			} else if (t == boolean.class && a instanceof Boolean) {
				values[i] = a;
			} else if (t == char.class && a instanceof Character) {
				values[i] = a;
			} else if (a instanceof Number) {
				Number n = (Number) a;
				values[i] = t == int.class ? (Object) n.intValue() : t == long.class ? (Object) n.longValue()
						: t == float.class ? (Object) n.floatValue() : t == double.class ? (Object) n.doubleValue()
						: t == short.class ? (Object) n.shortValue() : t == byte.class ? (Object) n.byteValue() : null;
				if (values[i] == null)
					return null;
			} else {
				return null;
			}
		}
		return values;
	}

	/**
	 * An object implementing the interface whose every call raises `<prefix>_event(method name,
	 * args)` on the BA; the sub's result (or defaultResult when it gives none) is the call's result.
	 */
	public Object CreateEvent(final BA ba, String interfaceName, String prefix, final Object defaultResult) throws ClassNotFoundException {
		final String event = prefix.toLowerCase(BA.cul) + "_event";
		Class<?> type = Class.forName(interfaceName);
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				if (method.getDeclaringClass() == Object.class) {
					switch (method.getName()) {
					case "equals": return proxy == args[0];
					case "hashCode": return System.identityHashCode(proxy);
					default: return "JavaObject event " + event;
					}
				}
				// allowed while the activity is paused: a result arrives before the activity resumes
				Object result = ba.raiseEvent2(proxy, true, event, false, method.getName(), args == null ? new Object[0] : args);
				return result != null ? result : defaultResult;
			}
		});
	}
}
