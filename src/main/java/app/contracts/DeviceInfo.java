package app.contracts;

import app.shop.Theme;

/**
 * Reports device, app and permission details, and defines the two platform constants that
 * getPlatform may return.
 */
public interface DeviceInfo {
    /**
     * Platform values are compared by code and name, so any new Platform(1, "iOS") equals IOS.
     */
    Platform IOS = new Platform(1, "iOS");
    Platform ANDROID = new Platform(2, "Android");

    boolean hasPermission(String name);

    String getAppVersion();

    int getAppVersionCode();

    String getPackageName();

    String getDeviceName();

    String getDeviceId();

    String getLocale();

    Platform getPlatform();

    boolean isTablet();

    boolean isEmulator();

    Theme getRuntimeInfo();


    /**
     * Value type for a platform, with equality on both of its fields.
     */
    class Platform {
        private int code;
        private String name;

        public Platform(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getCode() {
            return code;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Platform platform = (Platform) o;

            if (code != platform.code) return false;
            // Compares names in a null-safe way, so two platforms with the same code and null
            // names are equal.
            return name != null ? name.equals(platform.name) : platform.name == null;
        }

        @Override
        public int hashCode() {
            // Combines code and name with the factor 31; for ANDROID this gives 31 * 2 +
            // "Android".hashCode().
            int result = code;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }
    }
}
