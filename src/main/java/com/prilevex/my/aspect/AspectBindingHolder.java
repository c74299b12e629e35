package com.prilevex.my.aspect;

import org.aspectj.lang.NoAspectBoundException;

/**
 * 切面绑定类
 */
public class AspectBindingHolder {
	/**
	 * 初始化异常
	 */
	private static Throwable initError;

	public static AspectBindingHolder instance = null;

	static {
		try {
			init();
		} catch (Throwable e) {
			// Kept rather than thrown so class loading succeeds; aspectOf passes it on as the
			// cause.
			initError = e;
		}
	}

	/**
	 * 初始化实例对象
	 */
	private static void init(){
		instance = new AspectBindingHolder();
	}

	/**
	 * 获取实例对象
	 */
	public static AspectBindingHolder aspectOf() {
		if (instance == null) {
			throw new NoAspectBoundException(
					"com.prilevex.my.aspect.AspectBinding", initError);
		}
		return instance;
	}
}
