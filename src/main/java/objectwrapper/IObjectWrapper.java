/*
 * Binder interface identified by a fixed descriptor string. Stub.asInterface maps a binder to it:
 * null gives null, a same-process object that implements the interface is returned as is, and
 * anything else is wrapped in an ObjectWrapperProxy.
 */
package objectwrapper;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

public interface IObjectWrapper extends IInterface {

    abstract class Stub extends zzb implements IObjectWrapper {

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (localInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) localInterface;
            }

            return new ObjectWrapperProxy(binder);
        }

    }

}
