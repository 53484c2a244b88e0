/*
 * Wraps a raw IBinder and sends Parcel transactions to the remote service, writing the interface
 * token at the start of every call. Transaction 1 reads back a string, and transaction 2 sends the
 * int 1 and reads back an int. Each call obtains two Parcels and recycles them in a finally block,
 * and readException rethrows any exception the remote side wrote into the reply.
 */
package com.mivirex.theme;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

final class AdvertisingIdInterface implements IInterface {
    private IBinder remote;

    public AdvertisingIdInterface(IBinder iBinder) {
        remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final String getAdvertisingId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean isAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            data.writeInt(1);
            remote.transact(2, data, reply, 0);
            reply.readException();
            // Gives true only when the remote replies with 0; any other value gives false.
            return reply.readInt() == 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
