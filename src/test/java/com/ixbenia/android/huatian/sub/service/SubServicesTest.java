/*
 * For each listed service class, checks that the manifest declares it, that startService records
 * an intent for that component, and that a live instance returns null from onBind.
 */
package com.ixbenia.android.huatian.sub.service;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubServicesTest {

    @Test
    public void eachServiceStartsAndRefusesBinding() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Class<?>[] services = {huatianSubService_8.class, huatianSubService_9.class, huatianSubService_72.class,
                huatianSubService_73.class, huatianSubService_74.class, huatianSubService_75.class,
                huatianSubService_76.class};
        for (Class<?> type : services) {
            Class<? extends Service> serviceClass = type.asSubclass(Service.class);
            ComponentName component = new ComponentName(app, serviceClass);
            // Throws NameNotFoundException when the manifest doesn't declare the service, which
            // fails the test.
            app.getPackageManager().getServiceInfo(component, 0);
            // Under Robolectric this only records the intent; no service is created here.
            app.startService(new Intent(app, serviceClass));
            assertEquals(component, shadowOf(app).getNextStartedService().getComponent());
            // buildService runs onCreate and onStartCommand on a real instance, so onBind is asked
            // of a started service.
            Service service = Robolectric.buildService(serviceClass).create().startCommand(0, 1).get();
            assertNull(service.onBind(new Intent(app, serviceClass)));
        }
    }
}
