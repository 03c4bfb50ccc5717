package pl.ixdavo.WGSplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import pl.ixdavo.WGSplayer.MonitorControl.MonitorControlService;

/**
 * The part of Android that Robolectric does not play: it runs the services the app starts
 * (MainService's loop on its own thread, as IntentService does; DataProviderService and
 * AppUpdateService), hands HeartbeatService's and MonitorControlService's binders to bindService,
 * and stops HeartbeatService when the app stops it.
 */
final class Host {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created but never started; tests and bindService use its binder directly.
     */
    final HeartbeatService heartbeat = Robolectric.buildService(HeartbeatService.class).create().get();
    final MonitorControlService monitor = Robolectric.buildService(MonitorControlService.class).create().get();
    MainService mainService;
    Thread mainLoop;
    AppUpdateService appUpdate;
    int dataProviderStarts;

    Host(boolean withHeartbeat) {
        ShadowApplication shadow = shadowOf(app);
        // As on a device, unbinding does not call the connection's onServiceDisconnected.
        shadow.setUnbindServiceCallsOnServiceDisconnected(false);
        // Without the heartbeat, binding HeartbeatService yields no binder, so no keepalive ever
        // arrives.
        if (withHeartbeat) {
            bindable(shadow, HeartbeatService.class, heartbeat.onBind(null));
        }
        bindable(shadow, MonitorControlService.class, monitor.onBind(null));
    }

    private void bindable(ShadowApplication shadow, Class<?> service, android.os.IBinder binder) {
        shadow.setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service), new ComponentName(app, service), binder);
    }

    /**
     * Runs the main looper for about the given time, its clock moving with the real one, and
     * starts or stops what the app asked for meanwhile.
     */
    void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            dispatch();
            Fixtures.step();
        }
    }

    void dispatch() {
        Intent intent;
        // Drains every start queued since the last call, in the order the app made them.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            if (name.equals(MainService.class.getName())) {
                // A final copy for the lambda, since intent is reassigned by the loop.
                Intent start = intent;
                mainService = Robolectric.buildService(MainService.class, start).create().get();
                // onHandleIntent returns only when the loop ends, so it gets a thread of its own.
                mainLoop = new Thread(() -> mainService.onHandleIntent(start), "MainService");
                mainLoop.start();
            } else if (name.equals(DataProviderService.class.getName())) {
                // Counted per start; tests compare this count to tell how often INIT fetched the
                // channel.
                dataProviderStarts++;
                Robolectric.buildService(DataProviderService.class, intent).create().startCommand(0, 1);
            } else if (name.equals(AppUpdateService.class.getName())) {
                appUpdate = Robolectric.buildService(AppUpdateService.class, intent).create().startCommand(0, 1).get();
            }
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            // An implicit intent has no component; stops of any service but HeartbeatService are
            // dropped.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(HeartbeatService.class.getName())) {
                heartbeat.onDestroy();
            }
        }
    }

    void stop() throws InterruptedException {
        if (mainService != null) {
            mainService.exit = true;
            // Bounded, so a loop that does not end cannot hang the teardown.
            mainLoop.join(5000);
        }
        heartbeat.onDestroy();
    }
}
