package com.google.android.gms.identity.intents;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.identity.intents.model.CountrySpecification;

import java.util.List;
import java.util.Objects;

/**
 * Parameters used to retrieve a user address.
 **/
public final class UserAddressRequest implements SafeParcelable {

  public static final Parcelable.Creator<UserAddressRequest> CREATOR =
      new UserAddressRequestCreator();

  List<CountrySpecification> countrySpecifications;

  UserAddressRequest() {
    // Requests built here start at version 1 with no country list; the list stays null until
    // something assigns it.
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
  public static UserAddressRequest$Builder newBuilder() {
    return new UserAddressRequest$Builder(Objects.requireNonNull(new UserAddressRequest()));
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel holds no file descriptors.
    return 0;
  }

  public int getVersionCode() {
    return versionCode;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writing is delegated to UserAddressRequestCreator, the same class that backs CREATOR.
    UserAddressRequestCreator.writeToParcel(this, dest, flags);
  }
}
