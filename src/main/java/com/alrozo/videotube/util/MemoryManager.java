/*
 * Looks up dalvik.system.VMRuntime by reflection once, in the constructor, and keeps the runtime
 * object and method handles for the wrappers to invoke. getInstance shares one lazily created
 * instance. If any lookup fails, runtime is set to null, and each wrapper then returns its default
 * (0 or false) without invoking anything. The wrappers print and swallow the three reflection
 * exceptions, also returning the default.
 */
package com.alrozo.videotube.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches dalvik.system.VMRuntime through reflection.
 */
public final class MemoryManager {
	private static MemoryManager instance = null;
	private static String TAG = "==VMRuntimeHack==";

	private Object runtime = null;
	private Method trackAllocMethod = null;
	private Method trackFreeMethod = null;
	private Method setMinHeapSizeMethod = null;
	private Method setTargetUtilizationMethod = null;
	private Method gcSoftRefsMethod = null;
	private Method runFinalizationMethod = null;

	public MemoryManager() {
		boolean success = true;
		try {
			// All lookups share one try block, so the first failure skips the rest. Handles found
			// before it keep their values and later ones stay null, but the null runtime keeps any
			// of them from being used.
			Class<?> cl = Class.forName("dalvik.system.VMRuntime");
			Method getRt = cl.getMethod("getRuntime");
			// getRuntime is static, so invoke takes null as its receiver.
			this.runtime = getRt.invoke(null);
			this.trackAllocMethod = cl.getMethod("trackExternalAllocation", long.class);
			this.trackFreeMethod = cl.getMethod("trackExternalFree", long.class);
			this.setMinHeapSizeMethod = cl.getMethod("setMinimumHeapSize", long.class);
			this.setTargetUtilizationMethod = cl.getMethod("setTargetHeapUtilization", float.class);
			this.gcSoftRefsMethod = cl.getMethod("gcSoftReferences");
			this.runFinalizationMethod = cl.getMethod("runFinalizationSync");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			Logger.logWarning(TAG, e.getMessage());
			success = false;
		} catch (SecurityException e) {
			e.printStackTrace();
			Logger.logWarning(TAG, e.getMessage());
			success = false;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			Logger.logWarning(TAG, e.getMessage());
			success = false;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			Logger.logWarning(TAG, e.getMessage());
			success = false;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Logger.logWarning(TAG, e.getMessage());
			success = false;
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			Logger.logWarning(TAG, e.getMessage());
			success = false;
		}

		if (!success) {
			Logger.logVerbose(TAG, "VMRuntime hack does not work!");
			this.runtime = null;
			this.trackAllocMethod = null;
			this.trackFreeMethod = null;
		} else {
			Logger.logVerbose(TAG, "VMRuntime hack initialized!");
		}
	}
	
	/**
	 * The reflective lookups run only on the first call.
	 */
	public static MemoryManager getInstance() {
		if (instance == null) {
			instance = new MemoryManager();
		}
		
		return instance;
	}

	public long setMinimumHeapSize(long size) {
		long result = 0L;
		if (this.runtime != null) {
			try {
				Object res = this.setMinHeapSizeMethod.invoke(this.runtime, size);
				// A non-Long result, including the null that invoke returns for a void method,
				// gives 0.
				result = (res instanceof Long) ? ((Long) res).longValue() : 0L;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	public boolean gcSoftReferences() {
		boolean result = false;
		if (this.runtime == null) {
			result = false;
		} else {
			try {
				Object res = this.gcSoftRefsMethod.invoke(this.runtime);
				// Here a non-Boolean result, such as null from a void method, counts as success
				// (true), unlike setMinimumHeapSize, which falls back to 0. A caught exception
				// leaves false.
				result = (res instanceof Boolean) ? ((Boolean) res).booleanValue() : true;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	public boolean runFinalizationSync() {
		boolean result = false;
		if (this.runtime == null) {
			result = false;
		} else {
			try {
				Object res = this.runFinalizationMethod.invoke(this.runtime);
				// Same result rule as gcSoftReferences: any non-Boolean result means true.
				result = (res instanceof Boolean) ? ((Boolean) res).booleanValue() : true;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}

		return result;
	}
}
