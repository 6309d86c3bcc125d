// Stand-in for Google Play Services: the parcelable marker UserAddressRequest implements.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
}
