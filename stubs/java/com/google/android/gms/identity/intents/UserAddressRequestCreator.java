// Stand-in for Google Play Services: writes and reads a UserAddressRequest (version code, country list).
package com.google.android.gms.identity.intents;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.CountrySpecification;

public class UserAddressRequestCreator implements Parcelable.Creator<UserAddressRequest> {

    static void writeToParcel(UserAddressRequest request, Parcel dest, int flags) {
        dest.writeInt(request.getVersionCode());
        dest.writeTypedList(request.countrySpecifications);
    }

    @Override
    public UserAddressRequest createFromParcel(Parcel in) {
        int versionCode = in.readInt();
        return new UserAddressRequest(versionCode, in.createTypedArrayList(CountrySpecification.CREATOR));
    }

    @Override
    public UserAddressRequest[] newArray(int size) {
        return new UserAddressRequest[size];
    }
}
