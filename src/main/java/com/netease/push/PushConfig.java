/*
 * Compile-time switches for push logging: debug and verbose output follow AppConfig's
 * test-environment flag, while tracing and test mode are off.
 */
package com.netease.push;

import com.netease.analytics.AppConfig;

/**
 * 推送配置参数
 * 
 */
public class PushConfig {
	public static final boolean tracingEnabled = false;
	public static final boolean testMode = false;
	public static final boolean debugMode = AppConfig.useTestEnv;
	public static final boolean verboseMode = AppConfig.useTestEnv;
}
