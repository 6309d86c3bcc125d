/*
 * Builds a UserAddressRequest with two allowed countries, writes it to a Parcel, rewinds, and
 * reads it back through CREATOR. The copy must carry version code 1 and both country codes in the
 * order they were added.
 */
package com.google.android.gms.identity.intents;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.identity.intents.model.CountrySpecification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserAddressRequestTest {

    @Test
    public void parcelRoundTripKeepsCountries() {
        UserAddressRequest request = UserAddressRequest.newBuilder()
                .addAllowedCountrySpecification(new CountrySpecification("US"))
                .addAllowedCountrySpecification(new CountrySpecification("DE"))
                .build();
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        // Rewinds to the start; without it, createFromParcel would read from the end of the
        // written data.
        parcel.setDataPosition(0);

        UserAddressRequest copy = UserAddressRequest.CREATOR.createFromParcel(parcel);

        assertEquals(1, copy.getVersionCode());
        assertEquals(2, copy.countrySpecifications.size());
        assertEquals("US", copy.countrySpecifications.get(0).getCountryCode());
        assertEquals("DE", copy.countrySpecifications.get(1).getCountryCode());
    }
}
