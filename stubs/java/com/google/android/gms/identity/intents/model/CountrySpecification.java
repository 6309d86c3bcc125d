// Stand-in for Google Play Services: a country an address may come from, by its code.
package com.google.android.gms.identity.intents.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CountrySpecification implements Parcelable {

    public static final Parcelable.Creator<CountrySpecification> CREATOR = new Parcelable.Creator<CountrySpecification>() {
        @Override
        public CountrySpecification createFromParcel(Parcel in) {
            return new CountrySpecification(in.readString());
        }

        @Override
        public CountrySpecification[] newArray(int size) {
            return new CountrySpecification[size];
        }
    };

    private final String countryCode;

    public CountrySpecification(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryCode);
    }
}
