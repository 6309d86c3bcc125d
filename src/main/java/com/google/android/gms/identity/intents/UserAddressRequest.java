/*
 * Describes a parcelable request listing the countries a user address may come from. Each Builder
 * from newBuilder is an inner instance bound to one new request, so its add calls append directly
 * to that request's list. Parcel writing is handed to UserAddressRequestCreator, an instance of
 * which is also the CREATOR.
 */
package com.google.android.gms.identity.intents;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.identity.intents.model.CountrySpecification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Parameters used to retrieve a user address.
 **/
public final class UserAddressRequest implements SafeParcelable {

  public static final Parcelable.Creator<UserAddressRequest> CREATOR =
      new UserAddressRequestCreator();

  /**
   * Stays null until the first country is added, so a request built without additions carries a
   * null list.
   */
  List<CountrySpecification> countrySpecifications;

  UserAddressRequest() {
    this.versionCode = 1;
  }

  private final int versionCode;

  UserAddressRequest(
      int versionCode, List<CountrySpecification> countrySpecifications) {
    this.versionCode = versionCode;
    this.countrySpecifications = countrySpecifications;
  }

  /**
   * Creates a new Builder for a UserAddressRequest.
   */
  public static Builder newBuilder() {
    // Creates the empty request first, then binds a Builder to it with inner-class instance
    // creation.
    return new UserAddressRequest().new Builder();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public int getVersionCode() {
    return versionCode;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    UserAddressRequestCreator.writeToParcel(this, dest, flags);
  }

  /**
   * Adds the countries an address may come from to the request it builds.
   */
  public final class Builder {

    private Builder() {
    }

    public Builder addAllowedCountrySpecification(CountrySpecification countrySpecification) {
      if (countrySpecifications == null) {
        countrySpecifications = new ArrayList<CountrySpecification>();
      }
      countrySpecifications.add(countrySpecification);
      return this;
    }

    public Builder addAllowedCountrySpecifications(
        Collection<CountrySpecification> specifications) {
      // Each element goes through the single-add method, which creates the list on first use.
      for (CountrySpecification countrySpecification : specifications) {
        addAllowedCountrySpecification(countrySpecification);
      }
      return this;
    }

    public UserAddressRequest build() {
      // Returns the builder's own request rather than a copy, so later add calls still change it.
      return UserAddressRequest.this;
    }
  }
}
