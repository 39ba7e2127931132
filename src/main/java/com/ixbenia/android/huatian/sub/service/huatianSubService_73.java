/*
 * Android service with no work of its own; it only declines binding.
 */
package com.ixbenia.android.huatian.sub.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class huatianSubService_73 extends Service {
	
	/**
	 * Returning null means no client can bind to this service.
	 */
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
