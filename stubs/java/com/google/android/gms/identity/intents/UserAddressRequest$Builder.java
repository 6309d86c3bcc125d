// Stand-in for Google Play Services: the builder UserAddressRequest.newBuilder() returns.
package com.google.android.gms.identity.intents;

import com.google.android.gms.identity.intents.model.CountrySpecification;

import java.util.ArrayList;
import java.util.Collection;

public final class UserAddressRequest$Builder {
    private final UserAddressRequest request;

    UserAddressRequest$Builder(UserAddressRequest request) {
        this.request = request;
    }

    public UserAddressRequest$Builder addAllowedCountrySpecification(CountrySpecification countrySpecification) {
        if (request.countrySpecifications == null) request.countrySpecifications = new ArrayList<CountrySpecification>();
        request.countrySpecifications.add(countrySpecification);
        return this;
    }

    public UserAddressRequest$Builder addAllowedCountrySpecifications(Collection<CountrySpecification> countrySpecifications) {
        for (CountrySpecification c : countrySpecifications) addAllowedCountrySpecification(c);
        return this;
    }

    public UserAddressRequest build() {
        return request;
    }
}
