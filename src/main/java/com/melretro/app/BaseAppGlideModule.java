/*
 * Glide module whose constructor injects a ConnectionHelper and whose registry callback builds an
 * okhttp3 client with a WebserviceInterceptor, adds the helper's cache only when the helper
 * reports a connection for the given context, and registers that client through the Glide okhttp3
 * integration for InputStream loads. The builder callback passes an object built from the context,
 * the name "images" and 100 * 1024 * 1024 = 104,857,600.
 */
package com.melretro.app;

import android.content.Context;

import java.io.InputStream;

import javax.inject.Inject;

import com.melretro.app.utils.ConnectionHelper;
import com.melretro.app.webservice.interceptor.WebserviceInterceptor;
import com.bumptech.glide.annotation.GlideModule;

import okhttp3.y;

@GlideModule
public final class BaseAppGlideModule extends com.bumptech.glide.d.a_2 {

	@Inject
	ConnectionHelper connectionHelper;

	public BaseAppGlideModule() {
		// Injection runs in the constructor because the registry callback reads connectionHelper,
		// which stays null without it.
		AppInjector.getInstance().inject(this);
	}

	@Override
	public void a(final Context context, final com.bumptech.glide.e_2 glide, final com.bumptech.glide.j registry) {
		super.a(context, glide, registry);

		final y.a_2 okHttpClientBuilder = new y.a_2()
				.b(new WebserviceInterceptor());

		// The check runs once, when the client is built, so the cache choice is fixed for that
		// client.
		if (connectionHelper.isConnected(context)) {
			okHttpClientBuilder.b(connectionHelper.getCache());
		}

		registry.b(com.bumptech.glide.load.c.g.class, InputStream.class,
				new com.bumptech.glide.integration.okhttp3.c_2.a_2(okHttpClientBuilder.a()));
	}

	@Override
	public void a(final Context context, final com.bumptech.glide.f_2 builder) {
		builder.a(new com.bumptech.glide.load.b.b.f_2(context, "images", 100 * 1024 * 1024));
	}
}
