/*
 * Binder stub for Room's multi-instance invalidation service. It reads each incoming transaction's
 * arguments from the parcel and hands them to this object cast to
 * MultiInstanceInvalidationService$b, so any instance must really be that subclass. Code 1
 * registers a callback and replies with a client id. Code 2 unregisters a callback and removes its
 * client id. Code 3 forwards invalidated table names with the sender's client id. The interface
 * query returns the descriptor, and every other code goes to the Binder default.
 */
package app.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService$b;

public abstract class MultiInstanceInvalidationStub extends Binder implements IInterface {

    public MultiInstanceInvalidationStub() {
        // Attaching the descriptor lets queryLocalInterface hand back this object to callers in
        // the same process instead of a proxy.
        this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Stays null when the caller sent a null binder, and that null is then passed on
        // unchanged.
        InvalidationCallback callback = null;
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    // interface descriptor query
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                }
                // broadcast invalidation (one-way, no reply)
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                // Arguments are read in the order the caller wrote them: the client id first, then
                // the table names.
                int clientId = data.readInt();
                String[] tables = data.createStringArray();
                ((MultiInstanceInvalidationService$b) this).d(tables, clientId);
                return true;
            }
            // unregister callback
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            IBinder binder = data.readStrongBinder();
            if (binder != null) {
                // A binder from the same process resolves to the local callback object; any other
                // binder is wrapped in a Proxy.
                IInterface localInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                if (localInterface != null && localInterface instanceof InvalidationCallback) {
                    callback = (InvalidationCallback) localInterface;
                } else {
                    callback = new InvalidationCallback.Stub.Proxy(binder);
                }
            }
            int clientId = data.readInt();
            MultiInstanceInvalidationService$b service = (MultiInstanceInvalidationService$b) this;
            // The unregister and the id removal share one synchronized block on the same object,
            // so other code locking it sees both changes or neither.
            synchronized (service.this$0.e) {
                service.this$0.e.unregister(callback);
                service.this$0.d.remove(Integer.valueOf(clientId));
            }
            // writeNoException comes before any reply data so the calling proxy can check for a
            // remote exception first.
            reply.writeNoException();
            return true;
        }
        // register callback, replies with the client id
        data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
        IBinder binder = data.readStrongBinder();
        if (binder != null) {
            IInterface localInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (localInterface != null && localInterface instanceof InvalidationCallback) {
                callback = (InvalidationCallback) localInterface;
            } else {
                callback = new InvalidationCallback.Stub.Proxy(binder);
            }
        }
        // The name follows the binder in the parcel. The callback and name go to e, and its return
        // value is written back as the client id.
        String name = data.readString();
        int clientId = ((MultiInstanceInvalidationService$b) this).e(callback, name);
        reply.writeNoException();
        reply.writeInt(clientId);
        return true;
    }
}
