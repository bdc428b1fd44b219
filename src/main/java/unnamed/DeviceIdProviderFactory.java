/*
 * Dagger factory that shares one instance of itself and builds a new DeviceIdProvider on every get
 * call.
 */
package unnamed;

import dagger.internal.Factory;

public final class DeviceIdProviderFactory implements Factory {
  private static final DeviceIdProviderFactory INSTANCE = new DeviceIdProviderFactory();

  @Override
  public Object get() {
    return newDeviceId();
  }

  public DeviceIdProvider newDeviceId() {
    return new DeviceIdProvider();
  }

  public static Factory<DeviceIdProvider> getProvider() {
    return INSTANCE;
  }
}
