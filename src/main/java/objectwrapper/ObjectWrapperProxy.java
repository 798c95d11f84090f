package objectwrapper;

import android.os.IBinder;

import binder.BinderProxy;

/**
 * Client side of a remote IObjectWrapper. Its descriptor must match Stub's.
 */
public final class ObjectWrapperProxy extends BinderProxy implements IObjectWrapper {

    ObjectWrapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }

}
