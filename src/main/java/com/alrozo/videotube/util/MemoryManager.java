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
			Class<?> cl = Class.forName("dalvik.system.VMRuntime");
			Method getRt = cl.getMethod("getRuntime", new Class[0]);
			this.runtime = getRt.invoke(null, new Object[0]);
			this.trackAllocMethod = cl.getMethod("trackExternalAllocation", new Class[] { Long.TYPE });
			this.trackFreeMethod = cl.getMethod("trackExternalFree", new Class[] { Long.TYPE });
			this.setMinHeapSizeMethod = cl.getMethod("setMinimumHeapSize", new Class[] { Long.TYPE });
			this.setTargetUtilizationMethod = cl.getMethod("setTargetHeapUtilization", new Class[] { Float.TYPE });
			this.gcSoftRefsMethod = cl.getMethod("gcSoftReferences", new Class[0]);
			this.runFinalizationMethod = cl.getMethod("runFinalizationSync", new Class[0]);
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
				Object res = this.setMinHeapSizeMethod.invoke(this.runtime, new Object[] { Long.valueOf(size) });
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
				Object res = this.gcSoftRefsMethod.invoke(this.runtime, new Object[0]);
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
				Object res = this.runFinalizationMethod.invoke(this.runtime, new Object[0]);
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
