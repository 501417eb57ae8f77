// Stands in for Play services' client, proxy and request classes under invented names in package
// app.gms (the remote calls of the merged app/signin class). A client hands out the service proxy
// it is connected to; the proxies are the base binder proxy f2.a_2; requests are Parcelables; the
// callback binders carry the task a remote answer completes (no remote service answers here).
package app.gms

import android.os.Binder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable

open class ServiceClient(private val service: IInterface?) {
    fun getService(): IInterface? = service
}

typealias AuthServiceClient = ServiceClient
typealias PrimaryServiceClient = ServiceClient
typealias SecondaryServiceClient = ServiceClient

typealias AuthServiceProxy = f2.a_2
typealias PrimaryService = f2.a_2
typealias SecondaryService = f2.a_2

typealias AuthRequest = Parcelable
typealias ServiceRequest = Parcelable
typealias ClientRequest = Parcelable

/** Play services' TaskCompletionSource: where a remote call's result goes. */
class TaskCompletion

/**
 * Unlike Play services' callbacks, these override no transaction handling, so no answer reaches
 * completion.
 */
class ResultCallbackBinder(val completion: TaskCompletion?) : Binder()

class TaskCallbackBinder(val completion: TaskCompletion?, val kind: Int) : Binder()

object ParcelHelper {
    /** A null object as 0; otherwise 1 and the object. */
    fun writeTypedObject(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
