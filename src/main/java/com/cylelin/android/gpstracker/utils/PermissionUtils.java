package com.cylelin.android.gpstracker.utils;

/**
 * Names the keys of the permission JSON that links two models.
 */
public class PermissionUtils {

    /**
     * The model's simple name with a lower-case first letter plus "Id": Device gives "deviceId".
     */
    public static String idKey(Class<?> modelClass) {
        String name = modelClass.getSimpleName();
        // An empty simple name, as anonymous classes have, makes charAt(0) throw
        // StringIndexOutOfBoundsException.
        return Character.toLowerCase(name.charAt(0)) + name.substring(1) + "Id";
    }
}
