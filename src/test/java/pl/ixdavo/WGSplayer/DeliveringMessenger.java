package pl.ixdavo.WGSplayer;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host: Robolectric's own Messenger shadow only records the last message; MainService and
 * HeartbeatService talk over Messengers, so here a message reaches its handler as on a device.
 * Named in robolectric.properties.
 */
@Implements(Messenger.class)
public class DeliveringMessenger {
    @RealObject
    private Messenger realMessenger;

    /**
     * Calls the real Messenger.send, so the message goes on to its target handler instead of being
     * only recorded.
     */
    @Implementation
    protected void send(Message message) throws RemoteException {
        reflector(MessengerReflector.class, realMessenger).send(message);
    }

    @ForType(Messenger.class)
    interface MessengerReflector {
        @Direct
        void send(Message message) throws RemoteException;
    }
}
