/*
 * Contract for storing, selecting, removing and formatting shipping addresses by id, with
 * Observable calls that validate an address and fetch delivery addresses.
 */
package app.remote;

import com.torlera.core.models.database.ShippingAddress;
import com.torlera.core.models.services.GetDeliveryAddressesResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface DeliveryAddressRepository {

  boolean hasAddresses();

  List<ShippingAddress> getAddresses();

  ShippingAddress getSelectedAddress();

  ShippingAddress findAddress(String id);

  void selectAddress(String id);

  void saveAddress(ShippingAddress details);

  void removeAddress(String id);

  void clearAddresses();

  String formatAddress(ShippingAddress details);

  /**
   * Emits the validation result for the address with the given id.
   */
  Observable<Boolean> validateAddress(String id);

  Observable<GetDeliveryAddressesResponse> fetchDeliveryAddresses();

}
