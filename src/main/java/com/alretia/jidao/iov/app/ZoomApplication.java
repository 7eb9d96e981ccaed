/*
 * Application entry point. It installs multidex while the base context is being attached, then in
 * onCreate stores itself as a static singleton and starts the app-wide services in a fixed order:
 * logging, the crash handler, environment URLs, the web service classes, configs, image loaders,
 * the address loader, the temp file provider, sound, the HTTP managers and the trace cache. Some
 * steps read state that earlier steps set up, so the order matters.
 */
package com.alretia.jidao.iov.app;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alretia.jidao.com.zoom.android.geocoding.addressloader.AddressLoader;
import com.alretia.jidao.com.zoom.android.imageloader.ImageLoaderHelper;
import com.alretia.jidao.iov.app.carvideo.carassist.Custom;
import com.alretia.jidao.iov.app.carvideo.carassist.map.TraceCacheManager;
import com.alretia.jidao.iov.app.carvideo.carassist.util.DownloadPathManager;
import com.alretia.jidao.iov.app.carvideo.carassist.util.HttpDeleteManager;
import com.alretia.jidao.iov.app.carvideo.carassist.util.HttpDownloadManager;
import com.alretia.jidao.iov.app.carvideo.carassist.util.HttpRequestManager;
import com.alretia.jidao.iov.app.config.AppConfigs;
import com.alretia.jidao.iov.app.config.InitManager;
import com.alretia.jidao.iov.app.config.ProductConfigs;
import com.alretia.jidao.iov.app.data.TempFileProvider;
import com.alretia.jidao.iov.app.manager.SoundPoolManager;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.util.AppSharedPreferencesUtils;
import com.alretia.jidao.iov.app.util.Log;
import com.alretia.jidao.iov.app.util.image.ServerImageLoader;
import com.alretia.jidao.iov.app.webserver.BuriedPointService;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.CommonDataWebService;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.url.EnvUrlManager;

public class ZoomApplication extends MultiDexApplication {

	/**
	 * This is null until onCreate runs, so getInstance() returns null if it is called earlier.
	 */
	private static ZoomApplication mInstance;
	public static boolean isAppOnForeground;

	public static boolean isLoginByCodeOrPsw;

	public static ZoomApplication getInstance() {
		return mInstance;
	}

	@Override
	protected void attachBaseContext(Context base) {
		// MultiDex is installed right after the base context is attached and before onCreate, so
		// classes in secondary dex files can be loaded by the time any initializer runs.
		super.attachBaseContext(base);
		// 当类过多时，还不够用时，添加此代码
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The singleton is set before any initializer runs, so an initializer that calls
		// getInstance() gets this instance instead of null.
		mInstance = this;

		Log.init(this, true);
		/**
		 * App入口注册初始化
		 */
		CrashHandler.getInstance().init();
		// 初始化环境地址
		EnvUrlManager.init();
		// 数据接口初始化
		initWebService();
		// 初始化App标识和设置
		AppConfigs.init(this);
		ProductConfigs.init(this);

		InitManager.getInstance().init(this);

		AppHelper.init(this);

		// 图片加载库初始化
		ImageLoaderHelper.init(this);
		ServerImageLoader.init(this);

		// 地址管理器初始化
		AddressLoader.getInstance().init();

		// The authorities string comes from AppConfigs, so this line must stay after
		// AppConfigs.init.
		TempFileProvider.init(AppConfigs.getInstance().getTempFileProviderAuthorities());

		SoundPoolManager.init(this);

		AppSharedPreferencesUtils.clearMap(this);

		Custom.init(this);

		HttpDownloadManager.create();
		HttpDeleteManager.create();
		DownloadPathManager.create();
		HttpRequestManager.create();

		// 轨迹缓存管理器
		TraceCacheManager.create(this, 1024);
	}

	/**
	 * 初始化数据接口
	 */
	private void initWebService() {
		// 用户接口类
		UserWebService.init(this);
		// 车辆接口类
		CarWebService.init(this);
		// 用户行为统计接口类
		BuriedPointService.init(this);
		// 通用数据接口类
		CommonDataWebService.init(this);
	}
}
